/*
 * Drives a GridView of attachment tiles from one list of uploaded files. Callers append through
 * addImage and then call notifyData. While the list holds fewer than max files, the adapter adds
 * one trailing add tile, and tapping it fires the registered listener so the caller can pick and
 * upload a file. Each file tile chooses a thumbnail, a video frame or its name by the file's
 * extension, and removes its own entry on delete.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单里的附件格子：已上传的文件各占一格（图片显示缩略图，视频显示首帧，其它显示文件名，
 * 右上角可删除），未满 max 个时最后一格是"添加"，点它回调 OnImageAddListener
 */
public class ImageAddUtil {

    private final Activity activity;
    /**
     * The grid's only data source; the add tile is not stored in it.
     */
    private final List<OssFileEntity> paths = new ArrayList<>();
    private final FileGridAdapter adapter = new FileGridAdapter();
    /**
     * Defaults to 9; setMax refreshes so the add tile appears or disappears at once.
     */
    private int max = 9;
    private OnImageAddListener onImageAddListener;

    public ImageAddUtil(Activity activity, GridView gridView) {
        this.activity = activity;
        gridView.setAdapter(adapter);
    }

    public void setMax(int max) {
        this.max = max;
        notifyData();
    }

    public void setOnImageAddListener(OnImageAddListener onImageAddListener) {
        this.onImageAddListener = onImageAddListener;
    }

    /**
     * 加一个已上传的文件；调用方随后调用 notifyData 刷新
     */
    public void addImage(OssFileEntity entity) {
        // Does not refresh, so a caller can add several files and then refresh once.
        paths.add(entity);
    }

    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    public List<OssFileEntity> getPaths() {
        // Returns the live list, which the adapter reads directly.
        return paths;
    }

    public interface OnImageAddListener {
        void addImageClick();
    }

    private boolean showAddTile() {
        return paths.size() < max;
    }

    private class FileGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With max 9, three files give 4 tiles; nine files give 9 tiles and no add tile.
            return paths.size() + (showAddTile() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // The add tile has no item and returns null.
            return position < paths.size() ? paths.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view may come from either kind of tile, so each branch resets visibility
            // and the click listener.
            View view = convertView != null ? convertView
                    : activity.getLayoutInflater().inflate(R.layout.item_image_add, parent, false);
            ImageView ivImg = view.findViewById(R.id.iv_img);
            View ivDel = view.findViewById(R.id.iv_del);
            TextView tvName = view.findViewById(R.id.tv_name);
            if (position >= paths.size()) {
                ivImg.setImageResource(R.drawable.ic_image_add);
                ivDel.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                tvName.setText("+ 添加");
                view.setOnClickListener(v -> {
                    if (onImageAddListener != null) {
                        onImageAddListener.addImageClick();
                    }
                });
                return view;
            }
            OssFileEntity file = paths.get(position);
            String url = XImageUtils.getImgUrl(file.getSavePath());
            // The extension comes from the original name or, through StrUtils.getDev, the save
            // path, and is lowercased so JPG matches.
            String type = StrUtils.getFileType(StrUtils.getDev(file.getOriginName(), StrUtils.getDev(file.getSavePath(), ""))).toLowerCase();
            tvName.setVisibility(View.GONE);
            // matches needs the whole string to fit, so jpg passes but jpgx does not.
            if (type.matches("jpg|jpeg|png|gif|webp|bmp")) {
                XImageUtils.load(activity, url, ivImg, R.drawable.image_loading);
            } else if (type.matches("mp4|avi|mov|wmv|3gp|rm|ram")) {
                XImageUtils.displayVideoThumbnailOld(activity, url, ivImg);
            } else {
                ivImg.setImageResource(R.drawable.image_loading);
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(StrUtils.getDev(file.getOriginName(), StrUtils.getFileNme(StrUtils.getDev(file.getSavePath(), ""))));
            }
            ivDel.setVisibility(View.VISIBLE);
            // Removes this tile's file and refreshes, which brings the add tile back if the list
            // drops below max.
            ivDel.setOnClickListener(v -> {
                paths.remove(file);
                notifyData();
            });
            // Cleared so a view reused from the add tile does not fire the add listener from a
            // file tile.
            view.setOnClickListener(null);
            return view;
        }
    }
}
