/*
 * Shows one emoji package: a header with name, description, cover and download button, then its
 * emoji in a four-column grid ending in a footer. initView reads the package id from the intent
 * and builds the header and footer, which initData and initListener both depend on. initData loads
 * details from the network and checks the local Realm store to mark an already-downloaded package.
 * A download click asks WeiXinPayHelper whether the package is free and, if so, starts an
 * EmojiPackageDownloadHelper whose result sets the button state.
 */
package com.soldera.app.emoji;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.soldera.app.base.BaseActivity;
import com.soldera.app.home.emoji.adapter.EmojiAdapter;
import com.soldera.bean.emoji.EmojiDetailsBean;
import com.soldera.bean.http.ResponseData;
import com.soldera.bean.pay.ProductData;
import com.soldera.bean.realm.EmojiPackageData;
import com.soldera.ime.R;
import com.soldera.ime.databinding.ActivityEmojiDetailsBinding;
import com.soldera.ime.databinding.ViewEmojiDetailsHeaderBinding;
import com.soldera.utlis.EmojiPackageDownloadHelper;
import com.soldera.utlis.ImageUtils;
import com.soldera.utlis.WeiXinPayHelper;

import io.realm.Realm;

import unnamed.NetworkClient;
import unnamed.ResponseObserver;

public class EmojiDetailsActivity extends BaseActivity<ActivityEmojiDetailsBinding> {

    /**
     * Holds -1 when the intent carries no package id; initData then loads nothing.
     */
    public int packageId;
    public EmojiAdapter adapter;
    public ViewEmojiDetailsHeaderBinding header;
    /**
     * Set by showDetails from the network response; it is the package checked and downloaded on
     * click.
     */
    public EmojiDetailsBean emojiDetails;
    public EmojiPackageDownloadHelper downloadHelper;

    public static void start(Context context, Integer packageId) {
        Intent intent = new Intent(context, EmojiDetailsActivity.class);
        intent.putExtra("EXTRA_EMOJI_PACKAGE_ID", packageId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emoji_details;
    }

    @Override
    public void initData() {
        // Without a valid id, neither the network request nor the Realm lookup runs.
        if (packageId == -1) {
            return;
        }
        NetworkClient.getInstance().getEmojiDetails(packageId).subscribe(new ResponseObserver<ResponseData<EmojiDetailsBean>>() {
            @Override
            public void onNext(ResponseData<EmojiDetailsBean> data) {
                if (data.getCode() == 200) {
                    showDetails(data.getData());
                }
            }
        });
        // This lookup runs right after the request is subscribed, so the button can show as
        // downloaded before details arrive; the instance is closed once the result has been
        // checked.
        Realm realm = Realm.getDefaultInstance();
        EmojiPackageData downloadedEmojiPackage = realm
                .where(EmojiPackageData.class)
                .equalTo("id", packageId)
                .findFirst();
        // A stored package with this id counts as downloaded, which disables the button.
        if (downloadedEmojiPackage != null) {
            setDownloadState(true);
        }
        realm.close();
    }

    @Override
    public void initListener() {
        // header exists only after initView, so this wiring depends on initView running first.
        header.downloadText.setOnClickListener(this::onDownloadClick);
    }

    @Override
    public void initView() {
        // Read here so initData sees the id; a missing extra gives -1.
        packageId = getIntent().getIntExtra("EXTRA_EMOJI_PACKAGE_ID", -1);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // 取消阴影
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setCustomView(LayoutInflater.from(this).inflate(R.layout.simple_actionbar_title, null),
                new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // tv_title comes from the custom title view attached just above, so it can only be found
        // after setCustomView.
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.emoji_details);
        adapter = new EmojiAdapter(this, R.layout.view_emoji_details_item, true);
        binding.rvContent.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.rvContent.setLayoutManager(layoutManager);
        // Header and footer rows span all 4 columns, and each emoji takes one. If the header sits
        // at 0, emoji at positions 1 to 4 fill the first grid row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int headerId = adapter.getHeaderViewPosition();
                int footerId = adapter.getFooterViewPosition();
                return (headerId == position || footerId == position) ? 4 : 1;
            }
        });
        // Inflated without a parent because the adapter places it as its header view.
        header = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_emoji_details_header, null, false);
        adapter.addHeaderView(header.getRoot());
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.view_emoji_details_footer, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadHelper != null) {
            downloadHelper.release();
        }
    }

    private void onDownloadClick(View view) {
        checkFreeDownload();
    }

    public final void checkFreeDownload() {
        // Passes the loaded details to the free-download check; the answer comes back through the
        // callback.
        WeiXinPayHelper.getInstance().canFreeDownload(emojiDetails, (freeDownload, productData) -> {
            downloadPackage(freeDownload, productData);
        });
    }

    private void downloadPackage(boolean freeDownload, ProductData productData) {
        // Only a free download starts here; otherwise the click has no further effect.
        if (freeDownload) {
            downloadHelper = new EmojiPackageDownloadHelper(emojiDetails, new EmojiPackageDownloadHelper.EmojiPackageDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    EmojiDetailsActivity.this.setDownloadState(true);
                }

                @Override
                public void onDownloadFailed() {
                    EmojiDetailsActivity.this.setDownloadState(false);
                }
            });
            downloadHelper.download();
        }
    }

    /**
     * Fills the header from the response, keeps the bean for later downloads, and replaces the
     * grid with the package's emoji files.
     */
    public final void showDetails(EmojiDetailsBean data) {
        // 设置表情包信息
        emojiDetails = data;
        header.titleText.setText(data.getEmojiName());
        header.descText.setText(data.getDesc());
        ImageUtils.loadImage(data.getImages(), header.coverImage);
        // 设置表情包列表
        adapter.setList(data.getEmojiFiles());
    }

    /**
     * True disables the button and shows the success text; false enables it again with the
     * download prompt, which is also how a failed download appears.
     */
    public final void setDownloadState(boolean downloaded) {
        header.downloadText.setEnabled(!downloaded);
        if (downloaded) {
            header.downloadText.setText(R.string.file_download_success);
        } else {
            header.downloadText.setText(R.string.download_emoji_package);
        }
    }
}
