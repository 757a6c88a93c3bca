package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SendFileEntity;

import java.util.List;

/**
 * Grid cells of stored attachments of any type, each shown by its file name.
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
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file_all, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(list.get(position).getMc());
        return convertView;
    }
}
