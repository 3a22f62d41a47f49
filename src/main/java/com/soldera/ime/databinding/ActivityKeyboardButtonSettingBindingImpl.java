/*
 * Keeps three switches and two seek bars in step with the observable fields of a
 * KeyboardButtonSettingActivity.UI, and sends taps on those switches and on a row layout back to
 * that UI. setUi and the field-change handlers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits under the same lock and writes only the
 * affected values into the views. Each bit stands for one source: 0x1 the UI object, 0x2
 * speedEnabled, 0x4 speedLevel, 0x8 volumeLevel, 0x10 volumeEnabled, 0x20 soundEnabled, and 0x40 a
 * full invalidate.
 */
package com.soldera.ime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soldera.app.home.settings.KeyboardButtonSettingActivity;
import com.soldera.ime.R;
import com.soldera.widgets.KzTextView;

import com.soldera.ime.generated.callback.OnClickListener;

/**
 * Binds KeyboardButtonSettingActivity.UI to three switches and two seek bars. Clicks come back
 * through OnClickListener as a numeric source id.
 */
public class ActivityKeyboardButtonSettingBindingImpl extends ActivityKeyboardButtonSettingBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here get slots 7 to 13 of the bindings array and have no binding
        // expressions. Slots 0 to 6 hold the root, the row layout, the switches and the seek bars,
        // which the constructor takes by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 7);
        sViewsWithIds.put(R.id.tv_bottom_zoom_title, 8);
        sViewsWithIds.put(R.id.tv_bottom_zoom_in_summary, 9);
        sViewsWithIds.put(R.id.tv_vibration, 10);
        sViewsWithIds.put(R.id.tv_sound, 11);
        sViewsWithIds.put(R.id.tv_sound_summary, 12);
        sViewsWithIds.put(R.id.keyboard_list, 13);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40, so
     * the first executeBindings refreshes every view and attaches the click listeners.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    /**
     * The four click callbacks are created once in the constructor, with ids 1 to 4, and are never
     * reassigned.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;

    public ActivityKeyboardButtonSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityKeyboardButtonSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange: the
        // UI itself and five of its fields.
        super(bindingComponent, root, 6
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[5]
            , (SwitchCompat) bindings[3]
            , (RecyclerView) bindings[13]
            , (Toolbar) bindings[7]
            , (AppCompatSeekBar) bindings[6]
            , (AppCompatSeekBar) bindings[4]
            , (KzTextView) bindings[9]
            , (KzTextView) bindings[8]
            , (KzTextView) bindings[11]
            , (KzTextView) bindings[12]
            , (KzTextView) bindings[10]
            );
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.thirdSwitch.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.firstSeekBar.setTag(null);
        this.secondSeekBar.setTag(null);
        setRootTag(root);
        // The id given here selects the branch in _internalCallbackOnClick. executeBindings
        // attaches 2 to firstSwitch, 4 to secondSwitch, 3 to thirdSwitch and 1 to the row layout.
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after every field is assigned and schedules the first full pass with flag 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because every mask tested in executeBindings contains
                // 0x40, so this bit alone selects every view update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the ui variable, the same id setUi passes to notifyPropertyChanged. Any
        // other id returns false.
        if (3 == variableId) {
            setUi((KeyboardButtonSettingActivity.UI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable KeyboardButtonSettingActivity.UI Ui) {
        // Slot 0 routes whole-object changes of the UI to onFieldChange with localFieldId 0 and
        // replaces the previous UI's registration in that slot.
        updateRegistration(0, Ui);
        this.mUi = Ui;
        synchronized(this) {
            // Bit 0x1 is in every per-field mask in executeBindings, so a new UI rereads all five
            // fields and re-registers them in slots 1 to 5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true result means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onUiChanged((KeyboardButtonSettingActivity.UI) object, fieldId);
            case 1 :
                return onUiSpeedEnabledChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onUiSpeedLevelChanged((ObservableInt) object, fieldId);
            case 3 :
                return onUiVolumeLevelChanged((ObservableInt) object, fieldId);
            case 4 :
                return onUiVolumeEnabledChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onUiSoundEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onUiChanged(KeyboardButtonSettingActivity.UI Ui, int fieldId) {
        // Only fieldId 0, a change reported for the object as a whole, marks the UI dirty. A
        // change to a single property returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The field handlers below follow the same rule, each with its own bit: 0x2 here, then 0x4,
     * 0x8, 0x10 and 0x20.
     */
    public final boolean onUiSpeedEnabledChanged(ObservableBoolean UiSpeedEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUiSpeedLevelChanged(ObservableInt UiSpeedLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUiVolumeLevelChanged(ObservableInt UiVolumeLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUiVolumeEnabledChanged(ObservableBoolean UiVolumeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUiSoundEnabledChanged(ObservableBoolean UiSoundEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a change that arrives during the rest of
        // this pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyboardButtonSettingActivity.UI ui = mUi;
        // Only firstChecked needs a default here. The other locals are assigned on every branch,
        // but the soundEnabled branch below leaves firstChecked untouched when the field is null.
        boolean firstChecked = false;
        boolean secondChecked;
        int firstProgress;
        int secondProgress;
        boolean thirdChecked;

        // 0x7f covers all seven bits. If none is set, the UI is not read at all.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x43 means full invalidate, new UI, or a change to speedEnabled. Example: if
            // only speedLevel changes, the flags are 0x4, so this test fails, secondChecked stays
            // false, and the matching setChecked below is skipped, which leaves the switch as it
            // was.
            if ((dirtyFlags & 0x43L) != 0) {
                // A null UI or a null field yields false, so the switch shows unchecked.
                // updateRegistration points slot 1 at whichever field is current.
                ObservableBoolean uiSpeedEnabled = ui != null ? ui.speedEnabled : null;
                updateRegistration(1, uiSpeedEnabled);
                secondChecked = uiSpeedEnabled != null ? uiSpeedEnabled.get() : false;
            } else {
                secondChecked = false;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableInt uiSpeedLevel = ui != null ? ui.speedLevel : null;
                updateRegistration(2, uiSpeedLevel);
                // Progress falls back to 0 when either the UI or the field is null.
                firstProgress = uiSpeedLevel != null ? uiSpeedLevel.get() : 0;
            } else {
                firstProgress = 0;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableInt uiVolumeLevel = ui != null ? ui.volumeLevel : null;
                updateRegistration(3, uiVolumeLevel);
                secondProgress = uiVolumeLevel != null ? uiVolumeLevel.get() : 0;
            } else {
                secondProgress = 0;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableBoolean uiVolumeEnabled = ui != null ? ui.volumeEnabled : null;
                updateRegistration(4, uiVolumeEnabled);
                thirdChecked = uiVolumeEnabled != null ? uiVolumeEnabled.get() : false;
            } else {
                thirdChecked = false;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean uiSoundEnabled = ui != null ? ui.soundEnabled : null;
                updateRegistration(5, uiSoundEnabled);
                if (uiSoundEnabled != null) {
                    firstChecked = uiSoundEnabled.get();
                }
            }
        } else {
            // These defaults never reach a view: every setter below is gated by a mask that is
            // also zero here.
            firstChecked = false;
            secondChecked = false;
            secondProgress = 0;
            thirdChecked = false;
            firstProgress = 0;
        }
        // Uses the same mask as the read above, so a value is written only in a pass that read it.
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, firstChecked);
        }
        // 0x40 is only set by invalidateAll, so the click listeners are attached once per full rebind
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstSwitch.setOnClickListener(mCallback2);
            this.secondSwitch.setOnClickListener(mCallback4);
            this.thirdSwitch.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // speedEnabled drives secondSwitch and volumeEnabled drives thirdSwitch. speedLevel and
        // volumeLevel drive firstSeekBar and secondSeekBar.
        if ((dirtyFlags & 0x43L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondChecked);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, thirdChecked);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            SeekBarBindingAdapter.setProgress(this.firstSeekBar, firstProgress);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            SeekBarBindingAdapter.setProgress(this.secondSeekBar, secondProgress);
        }
    }

    // sourceId is the id passed to each OnClickListener in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads mUi at click time, so a tap does nothing while no UI is set.
        KeyboardButtonSettingActivity.UI ui = mUi;
        switch(sourceId) {
            // Both the RelativeLayout (id 1) and the first switch (id 2) forward to
            // toggleSound.
            case 1:
            case 2: {
                if (ui != null) {
                    ui.toggleSound(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (ui != null) {
                    ui.toggleVolume(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (ui != null) {
                    ui.toggleSpeed(callbackArg_0);
                }
                break;
            }
        }
    }
}
