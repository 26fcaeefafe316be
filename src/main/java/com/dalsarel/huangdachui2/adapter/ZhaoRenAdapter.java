/*
 * Fills list rows for GongRen items with a photo, name, job count, five-star rating, place, fee
 * and dates. Each row also has two buttons that post a ZhaoRenEvent on the default EventBus
 * instead of acting themselves. getView reuses recycled rows through the ViewHolder kept as the
 * view's tag, so every field and listener is set anew for each position. baseUrl is put in front
 * of each picture path, and roundOptions is passed to ImageLoader for every photo.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.GongRen;
import com.dalsarel.huangdachui2.entity.ZhaoRenEvent;
import com.dalsarel.library.BaseAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZhaoRenAdapter extends BaseAdapter<GongRen> {
    DisplayImageOptions roundOptions;
    String baseUrl;
    public ZhaoRenAdapter(Context context, List<GongRen> list,String baseUrl, DisplayImageOptions roundOptions) {
        super(context, list);
        this.baseUrl = baseUrl;
        this.roundOptions = roundOptions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound; a recycled one hands its holder back through the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zhao_ren, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GongRen gongRen = list.get(position);
        ImageLoader.getInstance().displayImage(baseUrl+gongRen.getPic(),viewHolder.ivTouxiang,roundOptions);
        viewHolder.tvXingming.setText(gongRen.getTruename());
        viewHolder.tvShuliang.setText("累计已招工"+gongRen.getGhts()+"单");
        //百分制评分换算为五星
        int pingFen = gongRen.getUser_score()*5/100;
        viewHolder.rbPingfen.setRating(pingFen);
        viewHolder.tvPingfen.setText(pingFen+"");
        viewHolder.tvGongzhong.setText("用工位置："+gongRen.getAddress());
        // Type "0" shows a per-day fee built from getDay_gz and getXf_gz, and any other type shows
        // the total getAll_gz. Both cases show getSgts as the number of days.
        if("0".equals(gongRen.getThetype())){
            viewHolder.tvFeiyong.setText("用工费用："+(gongRen.getDay_gz()+gongRen.getXf_gz())+"元/天 "+"（需"+gongRen.getSgts()+"天）");
        }else{
            viewHolder.tvFeiyong.setText("用工费用："+gongRen.getAll_gz()+"元 "+"（需"+gongRen.getSgts()+"天）");
        }
        viewHolder.tvShijian.setText("用工时间："+gongRen.getB_date()+"至"+gongRen.getE_date());
        // Listeners are replaced on every call and capture this position's gongRen, so a recycled
        // row never posts for its earlier item. "2" marks the tvJiehuo action and "1" the detail
        // view.
        viewHolder.tvJiehuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ZhaoRenEvent(gongRen,"2"));
            }
        });
        //查看详情
        viewHolder.tvXiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ZhaoRenEvent(gongRen,"1"));
            }
        });
        // Both branches are needed, because a recycled row disabled for an earlier item would
        // otherwise stay disabled.
        if("2".equals(gongRen.getState())){
            viewHolder.tvJiehuo.setEnabled(false);
        }else {
            viewHolder.tvJiehuo.setEnabled(true);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_touxiang)
        ImageView ivTouxiang;
        @BindView(R.id.tv_xingming)
        TextView tvXingming;
        @BindView(R.id.tv_renzheng)
        TextView tvRenzheng;
        @BindView(R.id.tv_shuliang)
        TextView tvShuliang;
        @BindView(R.id.rb_pingfen)
        RatingBar rbPingfen;
        @BindView(R.id.tv_pingfen)
        TextView tvPingfen;
        @BindView(R.id.tv_gongzhong)
        TextView tvGongzhong;
        @BindView(R.id.tv_feiyong)
        TextView tvFeiyong;
        @BindView(R.id.tv_shijian)
        TextView tvShijian;
        @BindView(R.id.tv_jiehuo)
        TextView tvJiehuo;
        @BindView(R.id.tv_xiangqing)
        TextView tvXiangqing;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
