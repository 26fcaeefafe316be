/*
 * List adapter for income and spending records, with a ViewHolder reused through each row's tag.
 * Each row shows a category, a signed amount in yuan and the record time.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.ShouZhi;
import com.dalsarel.library.BaseAdapter;

import java.util.List;

/**
 * 收支明细：类别（说明，没有时用类型）、金额（收入 +，支出 -）、时间
 */
public class ShouZhiAdapter extends BaseAdapter<ShouZhi> {

    public ShouZhiAdapter(Context context, List<ShouZhi> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shou_zhi, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShouZhi shouZhi = list.get(position);
        // When app_info is null or empty the raw thetype code is shown instead.
        viewHolder.tvLeixing.setText(TextUtils.isEmpty(shouZhi.getApp_info()) ? shouZhi.getThetype() : shouZhi.getApp_info());
        // Only thetype "1" gets "+"; every other value, including null, gets "-". For example, num
        // 50 gives "+50元" or "-50元".
        viewHolder.tvJine.setText(("1".equals(shouZhi.getThetype()) ? "+" : "-") + shouZhi.getNum() + "元");
        viewHolder.tvShijian.setText(shouZhi.getAdd_time());
        return convertView;
    }

    class ViewHolder {
        TextView tvLeixing;
        TextView tvJine;
        TextView tvShijian;

        ViewHolder(View view) {
            tvLeixing = view.findViewById(R.id.tv_leixing);
            tvJine = view.findViewById(R.id.tv_jine);
            tvShijian = view.findViewById(R.id.tv_shijian);
        }
    }
}
