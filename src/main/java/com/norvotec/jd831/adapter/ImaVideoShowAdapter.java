/*
 * For each SendFileEntity, getView builds the address with XImageUtils.getImgUrl and picks a
 * loader by isVideo. Video entries go to displayVideoThumbnailOld, and all others go to
 * XImageUtils.load. The adapter keeps no context of its own and takes it from the parent view
 * group on every call.
 */
package com.norvotec.jd831.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.List;

/**
 * Grid cells of stored photos and videos: a photo is loaded from its path, a video shows its
 * first frame.
 */
public class ImaVideoShowAdapter extends BaseAdapter {

    private List<SendFileEntity> list;

    public ImaVideoShowAdapter(List<SendFileEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the grid offers no recycled cell; the image is loaded again either
        // way.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ima_video_show, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_img);
        SendFileEntity entity = list.get(position);
        String url = XImageUtils.getImgUrl(entity.getLj());
        if (isVideo(entity)) {
            XImageUtils.displayVideoThumbnailOld(parent.getContext(), url, imageView);
        } else {
            XImageUtils.load(parent.getContext(), url, imageView);
        }
        return convertView;
    }

    /**
     * Joins name and path with a space, lowercases the result and looks for the three extensions
     * anywhere in it. So a name "clip.MOV" or a path ending in ".mp4" both count as video,
     * whichever of the two fields holds the extension.
     */
    static boolean isVideo(SendFileEntity entity) {
        String name = (entity.getMc() + " " + entity.getLj()).toLowerCase();
        return name.contains("mp4") || name.contains("avi") || name.contains("mov");
    }
}
