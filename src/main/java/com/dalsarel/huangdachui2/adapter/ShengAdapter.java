/*
 * Fills list rows for City items, each showing the name. The first row of every run of names whose
 * getName_s_en starts with the same character gets a letter header in tvSzm, and the other rows
 * show the ivSheng icon instead. getView reuses recycled rows through the ViewHolder kept as the
 * view's tag. It compares each item only with the one before it, so letters group properly only
 * when the list is ordered by getName_s_en.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.City;
import com.dalsarel.library.BaseAdapter;

import java.util.List;

public class ShengAdapter extends BaseAdapter<City> {

    public ShengAdapter(Context context, List<City> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound; a recycled row hands its holder back through the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_sheng, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        City sheng = list.get(position);
        // Each branch sets the visibility of both tvSzm and ivSheng, since a recycled row keeps
        // whatever its last item left. For example, Anhui, Aomen and Beijing give header A, then
        // icon, then header B. getName_s_en must be non-empty, or charAt(0) throws.
        if(position==0){
            viewHolder.tvSzm.setVisibility(View.VISIBLE);
            viewHolder.tvSzm.setText("" + sheng.getName_s_en().charAt(0));
            viewHolder.ivSheng.setVisibility(View.GONE);
        }else {
            City qianYiGeSheng = list.get(position - 1);
            if (sheng.getName_s_en().charAt(0) == qianYiGeSheng.getName_s_en().charAt(0)) {
                viewHolder.tvSzm.setVisibility(View.GONE);
                viewHolder.ivSheng.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvSzm.setVisibility(View.VISIBLE);
                viewHolder.tvSzm.setText("" + sheng.getName_s_en().charAt(0));
                viewHolder.ivSheng.setVisibility(View.GONE);
            }
        }
        viewHolder.tvSheng.setText(sheng.getName());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_sheng)
        ImageView ivSheng;
        @BindView(R.id.tv_szm)
        TextView tvSzm;
        @BindView(R.id.tv_sheng)
        TextView tvSheng;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
