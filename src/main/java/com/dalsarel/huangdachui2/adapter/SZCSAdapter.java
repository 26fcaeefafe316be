/*
 * List adapter for city or area entries, showing each SZCS name in an adapter_szcs row. It reuses
 * convertView when one is given but looks up the text view on every call.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.SZCS;
import com.dalsarel.library.BaseAdapter;

import java.util.List;

/**
 * 城市或服务区域列表
 */
public class SZCSAdapter extends BaseAdapter<SZCS> {

    public SZCSAdapter(Context context, List<SZCS> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_szcs, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        return convertView;
    }
}
