/*
 * Binds a LoginActivity.UI to the login screen. Two text views get click listeners that call the
 * UI's send-code and login handlers. Their background tint switches between fontBlue and
 * font_grey1 as the UI's phoneValid and codeValid flags change. Changes are recorded as bits in
 * mDirtyFlags (0x1 codeValid, 0x2 phoneValid, 0x4 UI object, 0x8 full invalidate) and applied
 * together in executeBindings, which clears the bits under lock before it touches any view.
 */
package com.soldera.ime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.soldera.app.login.LoginActivity;
import com.soldera.ime.R;
import com.soldera.widgets.KzEditText;
import com.soldera.widgets.KzTextView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here get indices 3 to 8 and have no bindings. Index 0 is the root, and
        // indices 1 and 2 are tvQq and kzTextView.
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.et_phone_number, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.cb_privacy, 7);
        sViewsWithIds.put(R.id.tv_privacy_title, 8);
    }
    /**
     * Both listeners are created on the first pass that has a non-null UI and are then reused,
     * with setValue pointing them at the current UI.
     */
    public SendCodeClickListenerImpl mSendCodeClickListener;
    public LoginClickListenerImpl mLoginClickListener;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, covering indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 codeValid, 1 phoneValid, 2 the UI itself.
        super(bindingComponent, root, 3
            , (CheckBox) bindings[7]
            , (KzEditText) bindings[6]
            , (KzEditText) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (KzTextView) bindings[2]
            , (KzTextView) bindings[8]
            , (KzTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.kzTextView.setTag(null);
        this.tvQq.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests, so this one bit forces both tints
                // and both listeners to be reapplied.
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
        // Variable id 3 is ui. Any other id returns false.
        if (3 == variableId) {
            setUi((LoginActivity.UI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUi(@Nullable LoginActivity.UI Ui) {
        // Slot 2 matches case 2 in onFieldChange.
        updateRegistration(2, Ui);
        this.mUi = Ui;
        synchronized(this) {
            // 0x4 belongs to masks 0xd, 0xe and 0xc, so a new UI rereads both flags and rebuilds
            // both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUiCodeValidChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onUiPhoneValidChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onUiChanged((LoginActivity.UI) object, fieldId);
        }
        return false;
    }
    public final boolean onUiCodeValidChanged(ObservableBoolean UiCodeValid, int fieldId) {
        // Only a whole-object change (fieldId 0) marks anything dirty. The next two handlers
        // follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUiPhoneValidChanged(ObservableBoolean UiPhoneValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUiChanged(LoginActivity.UI Ui, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity.UI ui = mUi;
        SendCodeClickListenerImpl sendCodeListener;
        LoginClickListenerImpl loginListener;
        int tvQqTint;
        int kzTextViewTint;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means full invalidate, new UI, or a change to codeValid. Example: if only
            // phoneValid changes, the flags are 0x2, so this is zero, tvQqTint stays 0, and the
            // tint setter gated by 0xd below is skipped.
            long codeValidDirty = dirtyFlags & 0xdL;
            if (codeValidDirty != 0) {
                ObservableBoolean uiCodeValid = ui != null ? ui.codeValid : null;
                updateRegistration(0, uiCodeValid);
                // A null UI or a null field counts as invalid, so tvQq gets font_grey1.
                boolean codeValid = uiCodeValid != null ? uiCodeValid.get() : false;
                if (codeValidDirty != 0) {
                    dirtyFlags |= codeValid ? 0x20L : 0x10L;
                }
                tvQqTint = codeValid ? getColorFromResource(tvQq, R.color.fontBlue)
                        : getColorFromResource(tvQq, R.color.font_grey1);
            } else {
                tvQqTint = 0;
            }
            long phoneValidDirty = dirtyFlags & 0xeL;
            if (phoneValidDirty != 0) {
                ObservableBoolean uiPhoneValid = ui != null ? ui.phoneValid : null;
                updateRegistration(1, uiPhoneValid);
                boolean phoneValid = uiPhoneValid != null ? uiPhoneValid.get() : false;
                if (phoneValidDirty != 0) {
                    dirtyFlags |= phoneValid ? 0x80L : 0x40L;
                }
                kzTextViewTint = phoneValid ? getColorFromResource(kzTextView, R.color.fontBlue)
                        : getColorFromResource(kzTextView, R.color.font_grey1);
            } else {
                kzTextViewTint = 0;
            }
            // Listeners are rebuilt only when the UI or the whole binding is dirty. With a null UI
            // both stay null, and the setters below remove the views' click listeners.
            if ((dirtyFlags & 0xcL) != 0 && ui != null) {
                if (mSendCodeClickListener == null) {
                    mSendCodeClickListener = new SendCodeClickListenerImpl();
                }
                sendCodeListener = mSendCodeClickListener.setValue(ui);
                if (mLoginClickListener == null) {
                    mLoginClickListener = new LoginClickListenerImpl();
                }
                loginListener = mLoginClickListener.setValue(ui);
            } else {
                loginListener = null;
                sendCodeListener = null;
            }
        } else {
            loginListener = null;
            sendCodeListener = null;
            kzTextViewTint = 0;
            tvQqTint = 0;
        }
        // kzTextView triggers send-code and tvQq triggers login.
        if ((dirtyFlags & 0xcL) != 0) {
            this.kzTextView.setOnClickListener(sendCodeListener);
            this.tvQq.setOnClickListener(loginListener);
        }
        // setBackgroundTintList is only available on View from API 21, so devices below that keep
        // their default background.
        if ((dirtyFlags & 0xdL) != 0 && getBuildSdkInt() >= 21) {
            this.tvQq.setBackgroundTintList(Converters.convertColorToColorStateList(tvQqTint));
        }
        if ((dirtyFlags & 0xeL) != 0 && getBuildSdkInt() >= 21) {
            this.kzTextView.setBackgroundTintList(Converters.convertColorToColorStateList(kzTextViewTint));
        }
    }

    public static class LoginClickListenerImpl implements View.OnClickListener {
        public LoginActivity.UI value;

        // Returns null when no UI is bound, so the view gets no listener
        public LoginClickListenerImpl setValue(LoginActivity.UI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is the UI from the last setValue call. executeBindings hands out this listener
            // only after setting a non-null UI.
            value.onLoginClick(view);
        }
    }

    public static class SendCodeClickListenerImpl implements View.OnClickListener {
        public LoginActivity.UI value;

        // Returns null when no UI is bound, so the view gets no listener
        public SendCodeClickListenerImpl setValue(LoginActivity.UI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSendCodeClick(view);
        }
    }
}
