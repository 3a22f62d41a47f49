/*
 * Handles WeChat pay results delivered by intent, feeding them to the shared API object the same
 * way the login entry activity does. Only responses of the pay type are acted on. A success code
 * sends an in-app broadcast and reloads user info, and every pay response closes the activity.
 * Responses of any other type leave the activity open.
 */
package com.soldera.ime.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.soldera.utlis.VipHelper;
import com.soldera.utlis.WeiXinUtility;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        WeiXinUtility.getInstance().wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeiXinUtility.getInstance().wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        new StringBuilder().append("onPayFinish, errCode = ")
                .append(resp.errCode);
        // Only pay responses reach the finish call below, so any other response type leaves this
        // activity running.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Zero is the SDK's success code; a cancel or failure skips the broadcast and reload
            // but still finishes.
            if (resp.errCode == 0) {
                Intent intent = new Intent();
                intent.setAction("WXPAY_SUCCESS");
                // Limiting the broadcast to this app's own package means only its own receivers
                // get the success action.
                intent.setPackage(getPackageName());
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(intent);
                // Refreshes the user's data after a successful payment, such as their membership
                // state.
                VipHelper.getInstance().loadUserInfo();
            }
            finish();
        }
    }
}
