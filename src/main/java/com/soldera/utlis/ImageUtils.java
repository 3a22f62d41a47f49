/*
 * Loads images into ImageView widgets with Glide. A private method shows GIFs, reusing a file path
 * cached in preferences when it decodes, or else downloading through Glide, caching the path and
 * decoding the result. A public method loads any URL with full disk caching and a placeholder,
 * skipping views whose activity is already destroyed.
 */
package com.soldera.utlis;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soldera.ime.R;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

import unnamed.PreferenceUtils;

/**
 * 图片加载
 */
public class ImageUtils {

    /**
     * 加载gif图片
     */
    private static void loadGif(String path, ImageView giv) {
        // The cache is keyed by URL, and an empty default means no cached file exists yet.
        String cachedPath = PreferenceUtils.getCachedPath(path,"");
        if (!cachedPath.isEmpty()) {
            // If the cached file no longer decodes, for example because it was deleted, the code
            // falls through and downloads again.
            try {
                GifDrawable gifDrawable = new GifDrawable(new File(cachedPath));
                giv.setImageDrawable(gifDrawable);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Glide.with(giv.getContext())
                .downloadOnly()
                .load(path)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onStart() {
                        // Shows the placeholder while the file downloads.
                        giv.setImageResource(R.drawable.shape_soldera_placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        try {
                            // Records the path before decoding, so a later call can use the file
                            // without another download.
                            PreferenceUtils.saveCachedPath(path, resource.getAbsolutePath());
                            GifDrawable gifDrawable = new GifDrawable(resource);
                            giv.setImageDrawable(gifDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 图片加载
     */
    public static void loadImage(String url, ImageView imageView) {
        // Glide refuses to start a load for a destroyed activity, so such views are skipped.
        if (imageView.getContext() instanceof Activity) {
            if (((Activity) imageView.getContext()).isDestroyed()) {
                return;
            }
        }
        // A null URL becomes an empty string, so Glide always gets a non-null model.
        url = url == null ? "" : url;
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.shape_soldera_placeholder)
                .into(imageView);
    }
}
