/*
 * List adapter for place search tips. Each row shows the tip's name and its district followed by
 * its address, in the order of the given list.
 */
package com.norvotec.jd831.ui.common.maps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.norvotec.jd831.R;

import java.util.List;

/**
 * 地点搜索提示列表：名称和地址，顺序同传入的列表
 */
public class MapPickSearchAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<Tip> list;

    public MapPickSearchAdapter(Activity activity, List<Tip> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Tip getItem(int position) {
        // Callers pass positions below getCount, so the list is non-null here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a new row only when there is no recycled view to reuse.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_map_pick_search, parent, false);
        }
        // District and address are joined with no separator, so "A区" and "B路1号" show as "A区B路1号".
        Tip tip = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(tip.getName());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(tip.getDistrict() + tip.getAddress());
        return convertView;
    }
}
