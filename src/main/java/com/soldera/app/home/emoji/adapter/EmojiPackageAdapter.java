/*
 * Lists emoji packages with a title, description, cover and download button, and tapping a row
 * opens the detail screen for that package's id. Whether a row counts as downloaded comes from
 * downloadedIds. That map is filled asynchronously from every EmojiPackageData row in the default
 * Realm, and by updateDownloadState when the caller reports a download result. Only tv_download is
 * registered as a child click view, so the download itself is left to the caller's child-click
 * listener, which is expected to call updateDownloadState afterwards.
 */
package com.soldera.app.home.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldera.app.emoji.EmojiDetailsActivity;
import com.soldera.bean.emoji.EmojiDetailsBean;
import com.soldera.bean.realm.EmojiPackageData;
import com.soldera.ime.R;
import com.soldera.utlis.ImageUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class EmojiPackageAdapter extends BaseQuickAdapter<EmojiDetailsBean, BaseViewHolder> {

    public final Context context;
    /**
     * updateDownloadButton reads the stored value, so only an entry holding true renders as
     * downloaded; false (e.g. after a failed download) renders the download button.
     */
    public Map<Integer, Boolean> downloadedIds = new HashMap<>();

    public EmojiPackageAdapter(Context context) {
        super(R.layout.view_emoji_package);
        this.context = context;
        setOnItemClickListener(this::onItemClick);
        addChildClickViewIds(R.id.tv_download);
        // The query finishes asynchronously, so rows bound before it delivers show the download
        // button until they are bound again.
        loadDownloadedIds();
    }

    /**
     * Clearing first drops entries set by updateDownloadState; after that, entries come only from
     * the Realm change listener.
     */
    public void loadDownloadedIds(){
        downloadedIds.clear();
        Realm realm = Realm.getDefaultInstance();
        realm.where(EmojiPackageData.class)
                .findAllAsync()
                .addChangeListener(this::addDownloadedIds);
        realm.close();
    }

    /**
     * Runs for each delivery of the query results and only ever writes true, so a package later
     * removed from Realm stays marked until loadDownloadedIds clears the map.
     */
    private void addDownloadedIds(RealmResults<EmojiPackageData> datas) {
        for (EmojiPackageData data:datas) {
            downloadedIds.put(data.getId(),true);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EmojiDetailsBean emojiDetailsBean = getItem(position);
        // Opens the detail screen by package id, not by list position.
        EmojiDetailsActivity.start(context,emojiDetailsBean.getId());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EmojiDetailsBean item) {
        holder.setText(R.id.tv_title,item.getEmojiName());
        holder.setText(R.id.tv_desc,item.getDesc());
        ImageUtils.loadImage(item.getImages(),holder.getView(R.id.iv_cover));
        updateDownloadButton(holder.getView(R.id.tv_download), item);
    }

    /**
     * The caller passes the adapter, the row's item view (which must contain tv_download) and the
     * position; the button is redrawn in place, without a notify call.
     */
    public void updateDownloadState(BaseQuickAdapter adapter, View view, int position, boolean downloaded) {
        EmojiDetailsBean emojiDetailsBean = (EmojiDetailsBean) adapter.getItem(position);
        downloadedIds.put(emojiDetailsBean.getId(),downloaded);
        updateDownloadButton(view.findViewById(R.id.tv_download),emojiDetailsBean);
    }

    public final void updateDownloadButton(TextView textView, EmojiDetailsBean item) {
        // A missing key gives null, which fails this test; a downloaded package gets a disabled
        // button so it can't be downloaded again.
        if(Boolean.TRUE.equals(downloadedIds.get(item.getId()))) {
            textView.setText(getContext().getString(R.string.file_download_success));
            textView.setEnabled(false);
        } else {
            textView.setText(getContext().getString(R.string.download_emoji_package));
            textView.setEnabled(true);
        }
    }
}
