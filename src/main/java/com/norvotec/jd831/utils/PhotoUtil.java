/*
 * Builds file paths for new photos and stamps a location watermark onto images.
 * getWaterMarksPhotoPath decodes a file and reads longitude, latitude and city from
 * XShareCacheUtils. addWatermark1 then draws the laout_water layout across the bottom of a copy,
 * and that copy is written as a JPEG to a path from createPath.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.databinding.LaoutWaterBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 照片文件路径与水印
 */
public class PhotoUtil {

    /**
     * 新图片文件的路径（外部缓存目录，不可用时内部文件目录），文件名为当前毫秒数
     */
    public static String createPath(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getFilesDir();
        // Two calls within the same millisecond return the same path.
        return dir.getPath() + File.separator + System.currentTimeMillis() + ".png";
    }

    /**
     * 在图片左下角画水印（laout_water）：日期、时间、星期、经度、纬度、地址。
     * info = {经度, 纬度, 地址}；返回新图，原图不变
     */
    public static Bitmap addWatermark1(Context context, Bitmap src, String[] info) {
        // A mutable ARGB_8888 copy is needed because a Canvas can only draw on a mutable bitmap;
        // src stays as it was.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Date now = new Date();
        LaoutWaterBinding water = LaoutWaterBinding.inflate(LayoutInflater.from(context));
        water.tvNyr.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now));
        water.tvSj.setText(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(now));
        water.tvIe.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(now));
        water.tvJd.setText("经度：" + value(info, 0));
        water.tvWd.setText("纬度：" + value(info, 1));
        water.tvDz.setText("地址：" + value(info, 2));
        View root = water.getRoot();
        // The view is exactly as wide as the image and at most as tall, so the layout is sized to
        // the image width.
        root.measure(View.MeasureSpec.makeMeasureSpec(result.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(result.getHeight(), View.MeasureSpec.AT_MOST));
        // The view is never attached to a window, so it must be measured and laid out by hand
        // before draw.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Canvas canvas = new Canvas(result);
        canvas.save();
        // Shifts the origin so the view's bottom meets the image's bottom. For example, a 1920 px
        // image with 300 px of watermark is drawn from y = 1620.
        canvas.translate(0, result.getHeight() - root.getMeasuredHeight());
        root.draw(canvas);
        canvas.restore();
        return result;
    }

    /**
     * 给图片文件加水印（位置取缓存中最近的定位），存为新文件并返回其路径；失败时返回原路径
     */
    public static String getWaterMarksPhotoPath(Activity activity, String path) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return path;
        }
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        // The cache key order matches info: longitude, latitude, then city as the address line.
        Bitmap marked = addWatermark1(activity, src, new String[]{cache.getString("lon"), cache.getString("lat"), cache.getString("city")});
        String out = createPath(activity).replace(".png", ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out;
        } catch (Exception e) {
            return path;
        }
    }

    /**
     * A missing or null entry prints as an empty value instead of "null".
     */
    private static String value(String[] info, int i) {
        return info != null && info.length > i && info[i] != null ? info[i] : "";
    }
}
