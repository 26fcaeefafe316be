/*
 * List adapter for coupons, showing the amount in yuan and the validity range, and reusing rows
 * through a ViewHolder kept in the view's tag.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.YouHuiQuan;
import com.dalsarel.library.BaseAdapter;

import java.util.List;

/**
 * 优惠券：面额和有效期
 */
public class YouHuiQuanAdapter extends BaseAdapter<YouHuiQuan> {

    public YouHuiQuanAdapter(Context context, List<YouHuiQuan> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_you_hui_quan, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        YouHuiQuan youHuiQuan = list.get(position);
        // For example, num 20 shows "20元".
        viewHolder.tvJine.setText(youHuiQuan.getNum() + "元");
        // With b_date and e_date filled in, the row reads "有效期：" followed by the two dates joined
        // by "至".
        viewHolder.tvYouxiaoqi.setText("有效期：" + youHuiQuan.getB_date() + "至" + youHuiQuan.getE_date());
        return convertView;
    }

    class ViewHolder {
        TextView tvJine;
        TextView tvYouxiaoqi;

        ViewHolder(View view) {
            tvJine = view.findViewById(R.id.tv_jine);
            tvYouxiaoqi = view.findViewById(R.id.tv_youxiaoqi);
        }
    }
}
