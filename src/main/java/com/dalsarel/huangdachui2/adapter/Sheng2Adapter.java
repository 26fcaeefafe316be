/*
 * Builds one tag view per selected area inside a FlowLayout, each showing the SZCS name.
 */
package com.dalsarel.huangdachui2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.entity.SZCS;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 已选服务区域的标签
 */
public class Sheng2Adapter extends TagAdapter<SZCS> {
    /**
     * Kept only to get a LayoutInflater, since TagAdapter's constructor takes just the list.
     */
    private Context context;

    public Sheng2Adapter(Context context, List<SZCS> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, SZCS szcs) {
        // Inflating against the parent without attaching it applies the layout's own size
        // attributes; a new view is created on every call.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.adapter_sheng2, parent, false);
        textView.setText(szcs.getName());
        return textView;
    }
}
