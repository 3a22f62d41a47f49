/*
 * A dialog that shows a product's title and price and passes pay and cancel presses to a
 * PayListener. Back and outside taps do not close it. setProduct fills the view model, and
 * setPayEnabled sets the buying flag. While that flag is set, each regain of window focus reported
 * through DialogUtils calls onPay again. The focus listener is registered when the dialog is built
 * and cleared when it is dismissed.
 */
package com.soldera.app.login;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.LanguageUtils;
import com.soldera.bean.pay.ProductData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ViewPayConfirmDialogBinding;
import com.soldera.utlis.DialogUtils;

public class PayConfirmDialog {

    public final ViewPayConfirmDialogBinding binding;
    public final Dialog dialog;
    public final UI viewModel;

    public PayListener listener;

    public ProductData product;

    public PayConfirmDialog(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(LanguageUtils.attachBaseContext(context)), R.layout.view_pay_confirm_dialog, null, false);

        // Clears any listener left from an earlier dialog before this one is built.
        DialogUtils.getInstance().setOnDialogFocusListener(null);
        dialog = DialogUtils.getInstance().showCustomDialog(context, binding.getRoot(), R.style.DialogTranclucentStyle, 0);

        // With both disabled, only the cancel button or dismiss() closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        viewModel = new UI(this);
        binding.setUi(viewModel);

        binding.confirmButton.setOnClickListener(this::onPayClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);

        // The most recently constructed dialog replaces any earlier focus listener. Dismissing it
        // clears the listener, so later focus events no longer reach this dialog.
        DialogUtils.getInstance().setOnDialogFocusListener(this::onFocusChanged);
        dialog.setOnDismissListener(d -> DialogUtils.getInstance().setOnDialogFocusListener(null));
    }

    private void onPayClick(View v) {
        if (listener != null) {
            // Paying leaves the dialog open; the listener decides when to dismiss it.
            listener.onPay(this, product);
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        // onCancel runs before the dismiss, so the listener sees the dialog still open.
        dialog.dismiss();
    }

    /**
     * While payment is enabled, every regain of focus calls onPay again. setPayListener must
     * therefore be called before payment is enabled.
     */
    private void onFocusChanged(boolean b) {
        if (isPayEnabled()) {
            if (b) {
                listener.onPay(this, product);
            }
        }
    }

    public void setPayEnabled(boolean payEnabled) {
        viewModel.setPayEnabled(payEnabled);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface PayListener {
        void onPay(PayConfirmDialog dialog, ProductData product);

        void onCancel();
    }

    public boolean isPayEnabled() {
        return viewModel.buying.get();
    }

    public class UI extends BaseObservable {

        public String title;
        public String price;
        /**
         * Backs isPayEnabled, which gates the repeat calls to onPay on focus regain.
         */
        public ObservableBoolean buying = new ObservableBoolean();

        public PayConfirmDialog dialog;

        public UI(PayConfirmDialog dialog) {
            this.dialog = dialog;
        }

        @Bindable
        public String getTitle() {
            return title;
        }

        @Bindable
        public String getPrice() {
            return price;
        }

        public void setTitle(String title) {
            this.title = title;
            notifyPropertyChanged(1);
        }

        public void setPrice(String price) {
            this.price = price;
            notifyPropertyChanged(2);
        }

        public void setPayEnabled(boolean payEnabled) {
            this.buying.set(payEnabled);
        }
    }

    public PayConfirmDialog setPayListener(PayListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The product must not be null; its price is shown as String.valueOf of the stored value.
     */
    public PayConfirmDialog setProduct(ProductData product) {
        this.product = product;
        viewModel.setTitle(this.product.getTitle());
        viewModel.setPrice(String.valueOf(this.product.getPrice()));
        return this;
    }

    public void show () {
        if (dialog != null) {
            dialog.show();
        }
    }

}
