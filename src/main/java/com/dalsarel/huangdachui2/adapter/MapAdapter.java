/*
 * List adapter for Baidu map search results, showing each PoiInfo's name and address in an
 * adapter_map row. Each row is inflated once with a ViewHolder stored in its tag, and recycled
 * rows reuse that holder.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.library.BaseAdapter;

import java.util.List;

/**
 * 地点搜索结果：名称和地址
 */
public class MapAdapter extends BaseAdapter<PoiInfo> {

    public MapAdapter(Context context, List<PoiInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when the list has no view to recycle; otherwise the holder is
        // taken back out of the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_map, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PoiInfo poiInfo = list.get(position);
        viewHolder.tvName.setText(poiInfo.name);
        viewHolder.tvAddress.setText(poiInfo.address);
        return convertView;
    }

    /**
     * Looks up the row's two text views once, so rebinding a recycled row does no view searches.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvAddress;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
        }
    }
}
