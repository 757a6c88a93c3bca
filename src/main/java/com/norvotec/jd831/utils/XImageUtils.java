/*
 * Wraps Glide to load URLs or resource ids into image views, each method fixing its own scale mode
 * and cache settings. Also loads a video's first frame as a thumbnail off the main thread, and
 * turns relative image paths into full URLs on the API host. Every method is static and keeps no
 * state of its own.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class XImageUtils {

    /**
     * 显示图片
     *
     * @param url       url地址
     * @param imageView imageView
     * @param errorId   报错占位图
     */
    public static void load(final Context context, String url, ImageView imageView, int errorId) {
        // errorId is shown both while loading and on failure. DiskCacheStrategy.ALL keeps both the
        // fetched data and the transformed image on disk. disallowHardwareConfig keeps the decoded
        // bitmap in a software config.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(errorId)
                        .error(errorId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * 显示图片
     *
     * @param url       url地址
     * @param imageView imageView
     */
    public static void load(final Context context, String url, ImageView imageView) {
        // Same settings as the overload above, but with no placeholder or error image.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);

    }

    /**
     * fitCenter scales the whole image to fit inside the view. The loaders above use centerCrop,
     * which fills the view and cuts off the overflow.
     */
    public static void loadFit(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * 不使用磁盘缓存显示图片
     *
     * @param url       url地址
     * @param imageView imageView
     */
    public static void loadNoCache(final Context context, String url, ImageView imageView) {
        // Disk caching is off, but skipMemoryCache(false) leaves the memory cache on. So a reload
        // of an image still held in memory is served from there.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * 不使用磁盘缓存显示图片_圆
     *
     * @param url       url地址
     * @param imageView imageView
     */
    public static void loadNoCache1(final Context context, String url, RoundedImageView imageView) {
        // Same settings as loadNoCache, but without disallowHardwareConfig, so Glide may decode
        // into a hardware bitmap.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .into(imageView);
    }

    /**
     * Crops with centerCrop, with disk caching off and no disallowHardwareConfig. These are the
     * same settings as loadNoCache1, for any ImageView.
     */
    public static void loadNoCacheFit(final Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .into(imageView);
    }


    /**
     * 不使用磁盘缓存显示资源图片
     *
     * @param resourceId 显示图片的ResourceId
     * @param imageView  imageView
     */
    public static void loadNoCache(final Context context, int resourceId, ImageView imageView) {
        // For a resource id only the disk cache is turned off; the memory cache keeps Glide's
        // default.
        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * Fits with fitCenter and sets errorId as the placeholder only; no explicit error image is
     * given.
     */
    public static void loadFitImage(final Context context, String url, ImageView imageView, int errorId) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .fitCenter()
                        .placeholder(errorId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }

    public static void loadFitImage(final Context context, int resourceId, ImageView imageView) {
        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .disallowHardwareConfig()
                .into(imageView);
    }

    /**
     * Shows image_loading at once. Null paths and paths shorter than five characters stop there.
     * Otherwise the first frame is read on an IO thread and delivered on the main thread. Any
     * exception while reading leaves the frame null, and a null frame is shown as photo_fail.
     */
    public static void displayVideoThumbnailOld(final Context context, String videoPath, final ImageView videoThumbView) {
        videoThumbView.setImageResource(R.drawable.image_loading);

        if (videoPath == null || videoPath.length() < 5) {
            return;
        }

        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                if (videoPath.startsWith("http")) {
                    // startsWith("http") also matches https addresses. These use the overload that
                    // takes a header map, here an empty one; any other string is read as a local
                    // path.
                    media.setDataSource(videoPath, new HashMap());
                } else {
                    media.setDataSource(videoPath);
                }
                // 获取第一帧图像
                bitmap = media.getFrameAtTime();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    // The retriever is released in finally whether or not reading worked. onNext
                    // runs after that, so a frame or null is emitted even when reading failed.
                    media.release();
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
                emitter.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap value) {
                        if (value != null) {
                            try {
                                // The bitmap is scaled to the view's current size. Before layout,
                                // the width is 0 and createScaledBitmap throws; the unscaled
                                // frame is then shown instead.
                                Bitmap bitmap = Bitmap.createScaledBitmap(value,
                                        videoThumbView.getWidth(),
                                        videoThumbView.getHeight(),
                                        false);
                                videoThumbView.setImageBitmap(bitmap);
                            } catch (Exception ex) {
                                videoThumbView.setImageBitmap(value);
                            }
                        } else {
                            // A null frame means the source could not be read or returned no
                            // frame.
                            videoThumbView.setImageResource(R.mipmap.photo_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error raised inside the stream also ends in photo_fail instead of
                        // leaving the loading image.
                        videoThumbView.setImageResource(R.mipmap.photo_fail);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns an empty string for a null or empty path, and returns a path starting with http
     * unchanged. Any other path is appended to the host URL with no separator added, e.g. host H
     * plus /img/a.png gives H/img/a.png.
     */
    public static String getImgUrl(String image) {
        if (TextUtils.isEmpty(image)) {
            return "";
        } else if (image.startsWith("http")) {
            return image;
        } else {
            return ApiHostUtils.getHostUrl() + image;
        }
    }
}
