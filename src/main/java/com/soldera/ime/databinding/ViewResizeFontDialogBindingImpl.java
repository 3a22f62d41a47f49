/*
 * Binds a ResizeFontDialog.UI model to the font resize dialog's two seek bars. setUi and three
 * observable callbacks set bits in mDirtyFlags and request a rebind, and executeBindings reads the
 * ui's fontSizeProgress and keySizeProgress values and pushes them into fontSizeSeekBar and
 * secondarySeekBar. Bit 0x1 marks a new ui, 0x2 the font size observable, 0x4 the key size
 * observable and 0x8 a full invalidate. Local fields 0, 1 and 2 watch the ui, its font size and
 * its key size.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldera.ime.R;

public class ViewResizeFontDialogBindingImpl extends ViewResizeFontDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 6 are filled by id: the two labels and the confirm and cancel buttons.
        sViewsWithIds.put(R.id.kzTextView15, 3);
        sViewsWithIds.put(R.id.kzTextView16, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ViewResizeFontDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewResizeFontDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields; slot 6 becomes cancelButton, 5 confirmButton, 3
        // fontSizeLabel, 4 previewLabel, 2 fontSizeSeekBar and 1 secondarySeekBar.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.soldera.widgets.KzTextView) bindings[3]
            , (com.soldera.widgets.KzTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fontSizeSeekBar.setTag(null);
        this.secondarySeekBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, contained in both seek-bar masks, so the
        // first pass sets both progress values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of ui
        if (3 == variableId) {
            setUi((com.soldera.ime.keyboard.resizefont.ResizeFontDialog.UI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable com.soldera.ime.keyboard.resizefont.ResizeFontDialog.UI Ui) {
        // Watches the new model under local field 0; a null ui drops the previous listener.
        updateRegistration(0, Ui);
        this.mUi = Ui;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new ui resets both seek bars.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUiChanged((com.soldera.ime.keyboard.resizefont.ResizeFontDialog.UI) object, fieldId);
            case 1 :
                return onFontSizeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onKeySizeChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onUiChanged(com.soldera.ime.keyboard.resizefont.ResizeFontDialog.UI Ui, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Single ui property ids cause no rebind; only the two observables below refresh one bar
        // at a time.
        return false;
    }
    public final boolean onFontSizeChanged(androidx.databinding.ObservableInt FontSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Font size changes set 0x2, which only the 0xb mask contains.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onKeySizeChanged(androidx.databinding.ObservableInt KeySize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Key size changes set 0x4, which only the 0xd mask contains.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during this pass set fresh bits for
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt fontSize = null;
        int fontSizeGet = 0;
        int keySizeGet = 0;
        com.soldera.ime.keyboard.resizefont.ResizeFontDialog.UI ui = mUi;
        androidx.databinding.ObservableInt keySize = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (ui != null) {
                        // read ui.fontSizeProgress
                        fontSize = ui.fontSizeProgress;
                    }
                    // Moves the local field 1 listener to the current ui's font size observable;
                    // with a null ui it is dropped and the progress stays 0.
                    updateRegistration(1, fontSize);


                    if (fontSize != null) {
                        // read ui.fontSizeProgress.get()
                        fontSizeGet = fontSize.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ui != null) {
                        // read ui.keySizeProgress
                        keySize = ui.keySizeProgress;
                    }
                    // Moves the local field 2 listener to the current ui's key size observable;
                    // with a null ui the progress stays 0.
                    updateRegistration(2, keySize);


                    if (keySize != null) {
                        // read ui.keySizeProgress.get()
                        keySizeGet = keySize.get();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.fontSizeSeekBar, fontSizeGet);
        }
        // Example: keySizeProgress set to 40 sets only 0x4; 0x4 & 0xb is 0 so the font bar is
        // skipped, while 0x4 & 0xd is nonzero and secondarySeekBar gets progress 40.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.secondarySeekBar, keySizeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
