/*
 * Shows a web page inside an activity with a toolbar. Both start helpers put the url, and
 * optionally a title, into intent extras. initView sets the title, falling back to the
 * privacy_title string when no title is given, and configures the WebView for scripts and zooming.
 * initData loads the url when the extra is present.
 */
package com.soldera.app.privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.soldera.app.base.BaseActivity;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityPrivacyServiceBinding;

import unnamed.StatusBarUtils;

public class PrivacyServiceActivity extends BaseActivity<ActivityPrivacyServiceBinding> {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PrivacyServiceActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as a service or the
        // application, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, PrivacyServiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // With no url extra, the WebView stays blank.
        if (getIntent() != null && getIntent().hasExtra("url")) {
            binding.webview.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void initListener() {
        // Setting a WebViewClient makes followed links load inside this WebView instead of being
        // handed to a browser app. Both callbacks are empty.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @Override
    public void initView() {
        setSupportActionBar(binding.myToolbar);
        // A title extra is only present when the activity was opened through startWithTitle.
        if (getIntent() != null && getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        } else {
            setTitle(R.string.privacy_title);
        }
        WebSettings settings = binding.webview.getSettings();
        // JavaScript is enabled so pages that rely on scripts work.
        settings.setJavaScriptEnabled(true);
        //设置所有页基本都常使用的初始化参数
        //支持缩放(适配)
        settings.setSupportZoom(true);
        //启动缩放按钮
        settings.setBuiltInZoomControls(true);
        //设置缩放按钮隐藏
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is recoloured white after super.onCreate has set up the window.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_service;
    }
}
