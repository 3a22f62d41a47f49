/*
 * Shows a single grid of pictures fetched from the server, falling back to the list last saved in
 * Realm. requestPictures fills the grid from Realm in onStart, then replaces it with the server's
 * items when onNext gets code 200. setData both updates the grid and writes the items back to
 * Realm, so the next request starts from the newest list. Tapping a picture downloads it to a
 * local file and sends that file through a lazily created helper.
 */
package com.soldera.ime.keyboard.emoji.pic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldera.app.home.HomeActivity;
import com.soldera.app.home.emoji.adapter.EmojiAdapter;
import com.soldera.bean.emoji.PictureBean;
import com.soldera.bean.http.ItemsData;
import com.soldera.bean.http.ResponseData;
import com.soldera.ime.R;
import com.soldera.ime.keyboard.emoji.EmojiPageItem;
import com.soldera.ime.keyboard.emoji.EmojiPagerAdapter;
import com.soldera.utlis.DownloadUtils;
import com.soldera.utlis.WeixinSendEmojiHelper;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkClient;
import unnamed.FeedbackHelper;
import unnamed.ResponseObserver;

public class EmojiPicPageItem extends EmojiPageItem {

    public RecyclerView recyclerView;
    public EmojiPagerAdapter pagerAdapter;
    public EmojiAdapter pictureAdapter;

    public WeixinSendEmojiHelper sendHelper;
    /**
     * Page number sent with the list request, starting at 1.
     */
    public int page = 1;

    public EmojiPicPageItem(Context context) {
        super(context);
    }

    @Override
    public void setupPages() {
        deleteButton.setVisibility(VISIBLE);
        // Only one page exists, so the pager adapter below wraps this single grid.
        recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.emoji_page_recycler_view, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        pictureAdapter = new EmojiAdapter(getContext(), R.layout.view_emoji_gif_page_item, false);
        recyclerView.setAdapter(pictureAdapter);
        List<View> viewList = new ArrayList<>();
        pictureAdapter.setOnItemClickListener(((adapter, view, position) -> onRecyclerItemClick(adapter, view, position)));
        viewList.add(recyclerView);
        pagerAdapter = new EmojiPagerAdapter(viewList);
        viewPager.setAdapter(pagerAdapter);
        requestPictures();
    }

    private void onRecyclerItemClick(BaseQuickAdapter adapter, View view, int position) {
        String url = (String) adapter.getItem(position);
        downloadAndSend(url);

        FeedbackHelper.getInstance().performFeedback(-11);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Here the settings button opens the home screen on tab 3 instead of a management screen.
        if (v == settingButton) {
            HomeActivity.startWithTab(getContext(), 3);
        }
    }


    public final void requestPictures() {
        NetworkClient.getInstance().getPictureList(page).subscribe(new ResponseObserver<ResponseData<ItemsData<PictureBean>>>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onStart() {
                super.onStart();

                // Shows the saved rows first; a later successful onNext replaces them.
                setData(getDbData());
            }

            @Override
            public void onNext(ResponseData<ItemsData<PictureBean>> responseData) {
                // Any other code leaves the saved list on screen.
                if (responseData.getCode() == 200) {
                    List<PictureBean> data = responseData.getData().items;
                    setData(data);
                }
            }


        });
    }

    private List<PictureBean> getDbData() {
        // Detached copies, so the Realm can be closed here and the async save can read them.
        Realm realm = Realm.getDefaultInstance();
        List<PictureBean> data = realm.copyFromRealm(realm.where(PictureBean.class).findAll());
        realm.close();
        return data;
    }

    /**
     * The grid's URL list and the saved rows come from the same list, so grid position i matches
     * element i. An empty list clears the grid.
     */
    private void setData(List<PictureBean> data) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            urls.add(data.get(i).getImage());
        }
        pictureAdapter.setList(urls);
        saveToDatabase(data);
    }


    /**
     * Takes its own Realm instance and closes it only in the success or error callback, because
     * the instance must stay open until the background transaction ends. insertOrUpdate overwrites
     * rows with the same primary key instead of failing on duplicates.
     */
    public final void saveToDatabase(List<PictureBean> data) {
        final Realm database = Realm.getDefaultInstance();
        database.executeTransactionAsync(realm -> {
                    realm.insertOrUpdate(data);
                }
                , () -> {
                    database.close();
                }
                , error -> {
                    database.close();
                }
        );
    }


    /**
     * Sends the downloaded local file rather than the URL, and only from onSuccess.
     */
    public final void downloadAndSend(String url) {
        if (sendHelper == null) {
            sendHelper = new WeixinSendEmojiHelper(latinIME);
        }
        // The path is built from the emoji_picture folder name and the URL.
        String savePath = DownloadUtils.getEmojiPackageSaveFilePath("emoji_picture", url);
        DownloadUtils.downloadFileWithGlide(getContext(), url, savePath, new DownloadUtils.FileDownloadListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {

                sendHelper.send(file.getAbsolutePath());
            }

            @Override
            public void onError() {

            }
        });
    }

    public EmojiPicPageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiPicPageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
