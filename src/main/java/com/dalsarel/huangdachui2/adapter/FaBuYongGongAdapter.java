/*
 * Renders a list of GongZhong items as rows with an icon, a label and a fixed background. getView
 * inflates a row only when none is recycled and keeps a ViewHolder in the view's tag. It then
 * copies the item's icon, text and selected flag onto the held views.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.GongZhong;
import com.dalsarel.library.BaseAdapter;

import java.util.List;

public class FaBuYongGongAdapter extends BaseAdapter<GongZhong> {
    /**
     * Resource id passed to setBackgroundResource on every row's layout, whatever item the row
     * shows.
     */
    int backColorId;

    public FaBuYongGongAdapter(Context context, List<GongZhong> list, int backColorId) {
        super(context, list);
        this.backColorId = backColorId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_fabuyonggong, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GongZhong gongZhong=list.get(position);
        viewHolder.ivGongzhong.setImageResource(gongZhong.getIconId());
        viewHolder.tvGongzhong.setText(gongZhong.getStringId());
        // The selected flag is written to both icon and label on every bind, so a recycled row
        // never keeps the previous item's selection.
        viewHolder.ivGongzhong.setSelected(gongZhong.isSelected());
        viewHolder.tvGongzhong.setSelected(gongZhong.isSelected());
        viewHolder.layoutGongzhong.setBackgroundResource(backColorId);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_gongzhong)
        ImageView ivGongzhong;
        @BindView(R.id.tv_gongzhong)
        TextView tvGongzhong;
        @BindView(R.id.layout_gongzhong)
        LinearLayout layoutGongzhong;

        /**
         * ButterKnife.bind fills the annotated fields from view, once per inflated row, before
         * getView reads them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
