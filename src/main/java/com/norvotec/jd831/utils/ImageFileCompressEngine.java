/*
 * Compresses each picked image on the calling thread: onStartCompress walks the Uris in order and
 * reports each one with the path that compress returns. compress reads the image twice through
 * open, first for its size only and then decoded at a power-of-two sample size. It writes the
 * bitmap as a JPEG into the app's cache directory, and any failure along the way gives a null path
 * instead of an exception.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 相册选择（PictureSelector）的图片压缩：长边缩到 1280 像素以内，存为质量 80 的 JPEG。
 * 每张图回调 (原 Uri, 压缩后路径)；压缩失败时路径为 null，选择器即用原图
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    /**
     * Longest side allowed after sampling; for a larger image the sampled side ends somewhat above
     * 640 and at most 1280 pixels.
     */
    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            call.onCallback(uri.toString(), compress(context, uri));
        }
    }

    private static String compress(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(context, uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // A bounds-only decode returns no bitmap, and the sizes stay non-positive when the
            // stream holds no readable image.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. For example, 2600 px gives 2600
            // > 1280, then 1300 > 1280, then 650 fits, so the sample size is 4.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = open(context, uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            bitmap.recycle();
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private static InputStream open(Context context, Uri uri) throws Exception {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new java.io.FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }
}
