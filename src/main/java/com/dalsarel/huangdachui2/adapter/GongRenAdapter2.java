/*
 * Lists one worker's GongZuo work days and is nested inside GongRenAdapter rows. For each row it
 * parses nowDate and the job date with one yyyy-MM-dd format, then picks one of three displays. On
 * the current day, the state_s and state_x codes become status labels or action buttons, and
 * state_x also sets a payment label. Future days show only a not-started label, and past days show
 * paid. The four action views post GongRenEvent2 messages to the default EventBus, so state
 * changes are handled by its subscribers. setNowDate must be called before the first getView.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.GongRenEvent2;
import com.dalsarel.huangdachui2.entity.GongZuo;
import com.dalsarel.library.BaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GongRenAdapter2 extends BaseAdapter<GongZuo> {
    /**
     * The format, both calendars and nowDate are instance state reused by every getView call.
     * getView must therefore stay on the single thread that list adapters are driven from.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Calendar today = Calendar.getInstance();
    Calendar gZR = Calendar.getInstance();
    String nowDate;

    public GongRenAdapter2(Context context, List<GongZuo> list) {
        super(context, list);
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_gongren2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GongZuo gongZuo = list.get(position);
        // substring(5) removes the four-digit year and its dash from a yyyy-MM-dd string, leaving
        // MM-dd. The length check skips empty or too-short values.
        if (!TextUtils.isEmpty(gongZuo.getJob_date()) && gongZuo.getJob_date().length() > 5) {
            viewHolder.tvDate.setText(gongZuo.getJob_date().substring(5));
        }
        try {
            // Both strings parse to midnight of their day, so after and before below compare whole
            // days. A value that fails to parse throws ParseException, which skips all state
            // handling for the row.
            today.setTime(format.parse(nowDate));
            // The current-day test compares the job_date text with nowDate re-formatted. This
            // normalises nowDate to zero-padded yyyy-MM-dd, while job_date must already be in
            // exactly that form to match.
            gZR.setTime(format.parse(gongZuo.getJob_date()));
            //当天
            if (gongZuo.getJob_date().equals(format.format(today.getTime()))) {

                //上班
                if (gongZuo.getState_s().equals("1")) {//已取消
                    // For state_s, codes 1 and 3 show the status label deselected, and 2 and 4
                    // show it selected, each hiding the button pair. Any other value, such as 0,
                    // hides the label and shows the buttons.
                    viewHolder.layoutShangban.setVisibility(View.GONE);
                    viewHolder.tvShangban.setVisibility(View.VISIBLE);
                    viewHolder.tvShangban.setSelected(false);
                    viewHolder.tvShangban.setText("已取消");
                } else if (gongZuo.getState_s().equals("2")) {//已确认
                    viewHolder.layoutShangban.setVisibility(View.GONE);
                    viewHolder.tvShangban.setVisibility(View.VISIBLE);
                    viewHolder.tvShangban.setSelected(true);
                    viewHolder.tvShangban.setText("已确认");
                } else if (gongZuo.getState_s().equals("3")) {//工长已取消
                    viewHolder.layoutShangban.setVisibility(View.GONE);
                    viewHolder.tvShangban.setVisibility(View.VISIBLE);
                    viewHolder.tvShangban.setSelected(false);
                    viewHolder.tvShangban.setText("工长已取消");
                } else if (gongZuo.getState_s().equals("4")) {//工长已确认
                    viewHolder.layoutShangban.setVisibility(View.GONE);
                    viewHolder.tvShangban.setVisibility(View.VISIBLE);
                    viewHolder.tvShangban.setSelected(true);
                    viewHolder.tvShangban.setText("工长已确认");
                } else {//显示取消，确认按钮
                    viewHolder.layoutShangban.setVisibility(View.VISIBLE);
                    viewHolder.tvShangban.setVisibility(View.GONE);
                }

                //下班
                if (gongZuo.getState_x().equals("1")) {//已取消
                    // state_x drives layoutXiaban and tvXiaban with the same code mapping that
                    // state_s applies to the first group.
                    viewHolder.layoutXiaban.setVisibility(View.GONE);
                    viewHolder.tvXiaban.setVisibility(View.VISIBLE);
                    viewHolder.tvXiaban.setSelected(false);
                    viewHolder.tvXiaban.setText("已取消");
                } else if (gongZuo.getState_x().equals("2")) {//已确认
                    viewHolder.layoutXiaban.setVisibility(View.GONE);
                    viewHolder.tvXiaban.setVisibility(View.VISIBLE);
                    viewHolder.tvXiaban.setSelected(true);
                    viewHolder.tvXiaban.setText("已确认");
                } else if (gongZuo.getState_x().equals("3")) {//工长已取消
                    viewHolder.layoutXiaban.setVisibility(View.GONE);
                    viewHolder.tvXiaban.setVisibility(View.VISIBLE);
                    viewHolder.tvXiaban.setSelected(false);
                    viewHolder.tvXiaban.setText("工长已取消");
                } else if (gongZuo.getState_x().equals("4")) {//工长已确认
                    viewHolder.layoutXiaban.setVisibility(View.GONE);
                    viewHolder.tvXiaban.setVisibility(View.VISIBLE);
                    viewHolder.tvXiaban.setSelected(true);
                    viewHolder.tvXiaban.setText("工长已确认");
                } else {//显示取消，确认按钮
                    viewHolder.layoutXiaban.setVisibility(View.VISIBLE);
                    viewHolder.tvXiaban.setVisibility(View.GONE);
                }

                //付款状态
                if (gongZuo.getState_x().equals("4")) {
                    // Payment depends on state_x alone. Code 4 marks the row paid with the icon
                    // shown, 3 shows the cancelled text, and any other code shows the pending text
                    // in the selected state.
                    viewHolder.tvDaifukuan.setText("已付款");
                    viewHolder.tvDaifukuan.setSelected(false);
                    viewHolder.ivDaifukuan.setVisibility(View.VISIBLE);
                } else if(gongZuo.getState_x().equals("3")){//已取消
                    viewHolder.tvDaifukuan.setText("已取消");
                    viewHolder.tvDaifukuan.setSelected(false);
                    viewHolder.ivDaifukuan.setVisibility(View.GONE);
                }else {
                    viewHolder.tvDaifukuan.setText("待付款");
                    viewHolder.tvDaifukuan.setSelected(true);
                    viewHolder.ivDaifukuan.setVisibility(View.GONE);
                }

            } else if (gZR.after(today)) {//未来
                // A future day hides both groups entirely, so no action views are offered before
                // the work date.
                viewHolder.layoutShangban.setVisibility(View.GONE);
                viewHolder.tvShangban.setVisibility(View.GONE);
                viewHolder.layoutXiaban.setVisibility(View.GONE);
                viewHolder.tvXiaban.setVisibility(View.GONE);
                viewHolder.tvDaifukuan.setText("未开工");
                viewHolder.tvDaifukuan.setSelected(false);
                viewHolder.ivDaifukuan.setVisibility(View.GONE);
            } else if (gZR.before(today)) {//过去
                // Every past day shows as paid with the icon, whatever its state codes are.
                viewHolder.layoutShangban.setVisibility(View.GONE);
                viewHolder.tvShangban.setVisibility(View.GONE);
                viewHolder.layoutXiaban.setVisibility(View.GONE);
                viewHolder.tvXiaban.setVisibility(View.GONE);
                viewHolder.tvDaifukuan.setText("已付款");
                viewHolder.tvDaifukuan.setSelected(false);
                viewHolder.ivDaifukuan.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Listeners are replaced on every bind so a recycled row acts on the GongZuo it now shows.
        // gongZuo is final so the anonymous classes can capture it.
        viewHolder.tvShangban1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each event carries an action of cancel or ok, the item, and the state field it
                // applies to. This adapter does not change the item, so the row's display changes
                // only when getView runs again.
                EventBus.getDefault().post(new GongRenEvent2("cancel", gongZuo, "state_s"));
            }
        });

        viewHolder.tvShangban2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GongRenEvent2("ok", gongZuo, "state_s"));
            }
        });

        viewHolder.tvXiaban1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GongRenEvent2("cancel", gongZuo, "state_x"));
            }
        });

        viewHolder.tvXiaban2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GongRenEvent2("ok", gongZuo, "state_x"));
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_shangban1)
        TextView tvShangban1;
        @BindView(R.id.tv_shangban2)
        TextView tvShangban2;
        @BindView(R.id.layout_shangban)
        LinearLayout layoutShangban;
        @BindView(R.id.tv_shangban)
        TextView tvShangban;
        @BindView(R.id.tv_xiaban1)
        TextView tvXiaban1;
        @BindView(R.id.tv_xiaban2)
        TextView tvXiaban2;
        @BindView(R.id.layout_xiaban)
        LinearLayout layoutXiaban;
        @BindView(R.id.tv_xiaban)
        TextView tvXiaban;
        @BindView(R.id.tv_daifukuan)
        TextView tvDaifukuan;
        @BindView(R.id.iv_daifukuan)
        ImageView ivDaifukuan;

        /**
         * Binding here, once per inflated row, lets later binds reuse the fields through the
         * view's tag without new lookups.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
