/*
 * Shows a dialog that cannot be cancelled, lists VIP price plans fetched from the server, and
 * requests payment data for the chosen plan. The constructor inflates the layout, builds the
 * dialog offset by the keyboard frame height, wires both buttons and then calls loadPrices, which
 * fills a VipListAdapter and preselects the first row. Item clicks move the adapter's selection
 * and call updatePrice, which puts the price on the pay button and stores the plan id in
 * selectedId for onPayClick to send. Paying requires a logged-in user; otherwise the login screen
 * opens and the dialog closes.
 */
package com.soldera.app.login;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldera.bean.http.ErrorResult;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.login.UserInfoBean;
import com.soldera.bean.pay.WeiXinPay;
import com.soldera.bean.vip.VipPriceBean;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ViewVipDialogBinding;
import com.soldera.utlis.DialogUtils;
import com.soldera.utlis.WeiXinPayHelper;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;
import unnamed.KeyboardViewManager;

public class VipDialog {
    public final Dialog dialog;
    public final ViewVipDialogBinding binding;
    public final UI ui;
    public VipListAdapter adapter;
    /**
     * Index of the highlighted row, passed as the previous position on the next click so that row
     * gets cleared.
     */
    public int selectedPosition;
    /**
     * Id of the chosen plan; it stays empty until the price list arrives, and onPayClick does
     * nothing while it is empty.
     */
    public String selectedId = "";

    public VipDialog(Context context) {
        // The inflater comes from LanguageUtils.attachBaseContext(context) and not from context
        // directly; a null root means the dialog supplies the layout params.
        binding = DataBindingUtil.inflate(LayoutInflater.from(LanguageUtils.attachBaseContext(context)), R.layout.view_vip_dialog, null, false);
        // The keyboard frame height is handed to showCustomDialog as an offset for the dialog.
        int offset = KeyboardViewManager.getInstance().getKeyboardFrameHeight();
        dialog = DialogUtils.getInstance().showCustomDialog(context, binding.getRoot(), R.style.DialogTranclucentStyle,
                offset);
        // With cancelling and outside touches both off, the dialog closes only through the close
        // button, a completed pay request or the login redirect.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ui = new UI(this);
        binding.setUi(ui);
        // The context is captured so a pay click can start LoginActivity.
        binding.rightButton.setOnClickListener((v -> onPayClick(context, v)));
        binding.leftButton.setOnClickListener((v -> onCloseClick(v)));
        // This runs last because loadPrices uses the dialog's context and the binding, so both
        // must already exist.
        loadPrices();
    }

    /**
     * For example, with row 0 selected, a click on row 2 calls updateSelection(2, 0), which marks
     * row 2 and clears row 0; selectedPosition becomes 2 and the button shows row 2's price.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        this.adapter.updateSelection(position, selectedPosition);
        selectedPosition = position;
        updatePrice(adapter, position);
    }

    private void onPayClick(Context context, View view) {
        // A user who is not logged in is sent to login, and no request is made.
        if (!UserInfoBean.isLogin()) {
            LoginActivity.start(context);
            dialog.dismiss();
            return;
        }
        if (selectedId.isEmpty()) {
            return;
        }
        // Disabling the button and showing the loading text keeps further taps from sending
        // another request while this one runs.
        binding.rightButton.setClickable(false);
        binding.rightButton.setText(R.string.laoding_vip_tips);

        // The plan id is sent as an int, so selectedId must hold a decimal number.
        NetworkClient.getInstance().requestWeiXinPay(Integer.parseInt(selectedId)).subscribe(new ResponseObserver<ResponseData<WeiXinPay>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                dialog.dismiss();
            }

            @Override
            public void onError(ErrorResult e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseData<WeiXinPay> data) {
                // Only code 200 passes the payment data to WeiXinPayHelper; the dialog is
                // dismissed in onComplete either way.
                if (data.getCode() == 200) {
                    WeiXinPayHelper.getInstance().pay(data.getData());
                }
            }
        });
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    public final void loadPrices() {
        // Each call builds a new adapter and attaches it, so the list starts empty until the
        // response arrives.
        adapter = new VipListAdapter();
        binding.vipList.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        binding.vipList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        NetworkClient.getInstance().getVipPrices().subscribe(new ResponseObserver<ResponseData<ItemsData<VipPriceBean>>>() {
            @Override
            public void onError(ErrorResult e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResponseData<ItemsData<VipPriceBean>> data) {
                if (data.getCode() == 200) {
                    adapter.setList(data.getData().items);
                    // Calling updateSelection(0, 0) marks only row 0, and updatePrice(adapter, 0)
                    // fills the button and selectedId from it, matching selectedPosition's initial
                    // 0.
                    adapter.updateSelection(0, 0);
                    updatePrice(adapter, 0);

                }
            }
        });
    }

    /**
     * The position must be inside the list. For example, a plan priced "30" makes the button read
     * "30¥".
     */
    public final void updatePrice(BaseQuickAdapter<?, ?> adapter, int position) {
        VipPriceBean bean = (VipPriceBean) adapter.getItem(position);
        binding.rightButton.setText(String.format("%s¥", bean.getPrice()));
        selectedId = bean.getId();
    }

    public void show() {
        // The dialog is only shown if it exists.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Bindable object set on the layout binding; it holds a reference back to the dialog and a
     * progress value that nothing in this class writes.
     */
    public class UI extends BaseObservable {
        public VipDialog owner;
        public ObservableInt progress = new ObservableInt();

        public UI(VipDialog owner) {
            this.owner = owner;
        }
    }
}
