/*
 * List adapter for orders, reusing rows through a ViewHolder kept in each view's tag. It fills six
 * fields from an Order: the number, the trade name, the address, the date range, the wage and a
 * status label. Codes are turned into text right here: trades through GongZhong.map, the wage
 * format by thetype and the status by the state code.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.GongZhong;
import com.dalsarel.huangdachui2.entity.Order;
import com.dalsarel.library.BaseAdapter;

import java.util.List;

/**
 * 我的用工列表：订单号、工种、地址、日期、工资、状态
 */
public class OrderAdapter extends BaseAdapter<Order> {

    public OrderAdapter(Context context, List<Order> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Order order = list.get(position);
        // Shows list_no when it is non-empty and falls back to the id otherwise.
        viewHolder.tvId.setText("订单号：" + (TextUtils.isEmpty(order.getList_no()) ? order.getId() : order.getList_no()));
        // forman 不是单个工种编码时（如 "10,30,"）不显示工种
        Integer forman = GongZhong.map.get(order.getForman());
        // A map hit is a string resource id, so setText loads the localized trade name.
        if (forman != null) {
            viewHolder.tvForman.setText(forman);
        } else {
            // Clearing the text matters because the row may be recycled and could still show the
            // previous order's trade.
            viewHolder.tvForman.setText("");
        }
        viewHolder.tvAddress.setText(order.getAddress());
        viewHolder.tvDate.setText(order.getB_date() + "至" + order.getE_date());
        // thetype "0" shows the day wage, for example day_gz 300 gives "300元/天". Any other value
        // shows the total, for example all_gz 2000 gives "2000元".
        viewHolder.tvGz.setText("0".equals(order.getThetype()) ? order.getDay_gz() + "元/天" : order.getAll_gz() + "元");
        String state = order.getState();
        // "20", "30" and "40" map to the three status labels; any other code, including null,
        // gives an empty label, so a recycled row never keeps an old status.
        viewHolder.tvState.setText("20".equals(state) ? "待开工" : "30".equals(state) ? "出工中" : "40".equals(state) ? "已完工" : "");
        return convertView;
    }

    class ViewHolder {
        TextView tvId;
        TextView tvForman;
        TextView tvAddress;
        TextView tvDate;
        TextView tvGz;
        TextView tvState;

        ViewHolder(View view) {
            tvId = view.findViewById(R.id.tv_id);
            tvForman = view.findViewById(R.id.tv_forman);
            tvAddress = view.findViewById(R.id.tv_address);
            tvDate = view.findViewById(R.id.tv_date);
            tvGz = view.findViewById(R.id.tv_gz);
            tvState = view.findViewById(R.id.tv_state);
        }
    }
}
