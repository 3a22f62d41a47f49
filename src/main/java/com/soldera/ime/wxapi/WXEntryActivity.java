/*
 * Receives WeChat SDK callbacks delivered by intent. Both onCreate and onNewIntent pass the intent
 * to the shared API object's handleIntent, with this activity as the handler, and the SDK then
 * calls back onReq or onResp. onResp checks the response's error code, but no branch acts on it,
 * and the activity always finishes afterwards.
 */
package com.soldera.ime.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.soldera.utlis.WeiXinUtility;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        WeiXinUtility.getInstance().wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this new one, not the
        // intent that first launched the activity.
        setIntent(intent);
        WeiXinUtility.getInstance().wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case 19:
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
                break;
            default:
                break;
        }
        // Runs after every branch, so the activity closes after any response, whatever its code.
        finish();
    }
}
