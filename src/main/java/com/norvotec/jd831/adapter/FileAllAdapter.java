/*
 * Fills a BaseAdapter grid with SendFileEntity cells. getView inflates item_file_all only when no
 * recycled view is given and writes the file name (mc) into tv_name. It also installs a click
 * listener that sends the name as "title" and the path from XImageUtils.getImgUrl(lj) as "url" to
 * FileShowActivity.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.ui.common.FileShowActivity;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.List;

/**
 * Grid cells of stored attachments of any type, each shown by its file name; a tap opens it.
 */
public class FileAllAdapter extends BaseAdapter {

    private Context context;
    private List<SendFileEntity> list;

    public FileAllAdapter(Context context, List<SendFileEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the list throw; callers are expected to use positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the position, not the file, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; its text and listener are still rewritten below so it
        // shows and opens its new file.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file_all, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        SendFileEntity file = list.get(position);
        tvName.setText(file.getMc());
        // A tap opens the file in the viewer of its type.
        convertView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", file.getMc());
            // The stored path lj goes through XImageUtils.getImgUrl before it is sent, the same
            // way ImaVideoShowAdapter builds its image address.
            bundle.putString("url", XImageUtils.getImgUrl(file.getLj()));
            XIntentUtil.redirectToNextActivity(context, FileShowActivity.class, bundle);
        });
        return convertView;
    }
}
