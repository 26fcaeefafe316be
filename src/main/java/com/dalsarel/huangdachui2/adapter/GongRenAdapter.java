/*
 * Shows one row per GongRen2 worker: avatar, name, a summary line, a rating, a call button and a
 * nested list of work days. The summary comes from a city lookup, the sex code and the day count.
 * Each worker lazily owns a GongRenAdapter2 stored on the entity. The row reuses that adapter and
 * refreshes it with the shared nowDate before attaching it. Tapping call posts the phone number to
 * the default EventBus instead of acting here.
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
import com.dalsarel.huangdachui2.entity.City;
import com.dalsarel.huangdachui2.entity.GongRen2;
import com.dalsarel.huangdachui2.entity.GongRenEvent;
import com.dalsarel.library.BaseAdapter;
import com.dalsarel.library.widget.MyListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GongRenAdapter extends BaseAdapter<GongRen2> {
    /**
     * baseUrl is prefixed to each picture path. nowDate is handed to every child adapter on bind
     * and stays null until setNowDate is called.
     */
    String baseUrl, nowDate;
    DisplayImageOptions roundOptions;
    List<City> cityList;

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public GongRenAdapter(Context context, List<GongRen2> list, String baseUrl, List<City> cityList, DisplayImageOptions roundOptions) {
        super(context, list);
        this.baseUrl = baseUrl;
        this.roundOptions = roundOptions;
        this.cityList = cityList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_gongren, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GongRen2 gongRen2 = list.get(position);
        ImageLoader.getInstance().displayImage(baseUrl + gongRen2.getPic(), viewHolder.ivTouxiang, roundOptions);
        viewHolder.tvXingming.setText(gongRen2.getTruename());
        String jg = "";
        // Linear search of cityList for the id equal to getJg(). With no match or an empty list,
        // the place name stays empty.
        for (City city : cityList) {
            if (gongRen2.getJg().equals(city.getId())) {
                jg = city.getName();
                break;
            }
        }
        // Experience counts whole years plus one: ghts 0 gives 1, and ghts 400 gives 400 / 365 + 1
        // = 2.
        viewHolder.tvInfo.setText(jg + " " + (gongRen2.getSex().equals("0") ? "男" : "女") + " " + (gongRen2.getGhts() / 365 + 1) + "年工作经验");
        // Integer arithmetic scales the score by 5/100, so 87 gives 435 / 100 = 4 and 100 gives 5.
        // The rating bar therefore only ever shows whole stars.
        int pingFen = gongRen2.getUser_score() * 5 / 100;
        viewHolder.rbPingfen.setRating(pingFen);
        viewHolder.tvPingfen.setText(String.valueOf(pingFen));
        // A new listener is attached on every bind, so a recycled row posts the phone of the
        // worker it now shows, not the one it first held.
        viewHolder.bCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GongRenEvent(gongRen2.getPhone()));
            }
        });

        // Caching the child adapter on the entity keeps one instance per worker across scrolling
        // and recycling. setNowDate is still called on each bind so a changed date reaches it.
        if (gongRen2.getAdapter2() == null) {
            gongRen2.setAdapter2(new GongRenAdapter2(context, gongRen2.getList_detail()));
        }
        gongRen2.getAdapter2().setNowDate(nowDate);
        viewHolder.gongrenListview.setAdapter(gongRen2.getAdapter2());
        viewHolder.tvYgts.setText("本次用工" + gongRen2.getGhts() + "天");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_touxiang)
        ImageView ivTouxiang;
        @BindView(R.id.tv_xingming)
        TextView tvXingming;
        @BindView(R.id.tv_gongzhong)
        TextView tvGongzhong;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_shuliang)
        TextView tvShuliang;
        @BindView(R.id.rb_pingfen)
        RatingBar rbPingfen;
        @BindView(R.id.tv_pingfen)
        TextView tvPingfen;
        @BindView(R.id.b_call)
        TextView bCall;
        @BindView(R.id.tv_ygts)
        TextView tvYgts;
        @BindView(R.id.gongren_listview)
        MyListView gongrenListview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
