/*
 * Lists orders under a padding header, filtered by the tab index in the "position" argument, and
 * opens the order screen for a tapped row. onCreateView creates the list, adapter and empty-state
 * view that setList later refills, so setList must run only after the view exists. If the host
 * activity implements the scroll callbacks, the list reports scrolling to it and can jump to a row
 * passed in the arguments.
 */
package com.dalsarel.huangdachui2.fragement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.activity.DingDanActivity;
import com.dalsarel.huangdachui2.adapter.OrderAdapter;
import com.dalsarel.huangdachui2.entity.Order;

import java.util.ArrayList;
import java.util.List;

public class WoDeYongGongFragment extends Fragment {

    public static final String ARG_INITIAL_POSITION = "ARG_INITIAL_POSITION";
    View fragmentView;
    OrderAdapter adapter;
    List<Order> list;

    View layoutNull;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_listview, container, false);
        final Activity parentActivity = getActivity();
        final ObservableListView listView = (ObservableListView) fragmentView.findViewById(R.id.scroll);

        layoutNull = fragmentView.findViewById(R.id.layout_null);

        View headerView = inflater.inflate(R.layout.padding, listView, false);
        setAdapterWithHeader(listView, headerView);

        if (parentActivity instanceof ObservableScrollViewCallbacks) {
            final Bundle args = getArguments();
            // Scroll to the specified position after layout
            if (args != null && args.containsKey(ARG_INITIAL_POSITION)) {
                final int initialPosition = args.getInt(ARG_INITIAL_POSITION, 0);
                // Selection waits for the first global layout because before then the list has no
                // size or rows to scroll to.
                ScrollUtils.addOnGlobalLayoutListener(listView, new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(initialPosition);
                    }
                });
            }
            listView.setTouchInterceptionViewGroup((ViewGroup) parentActivity.findViewById(R.id.root));

            listView.setScrollViewCallbacks((ObservableScrollViewCallbacks) parentActivity);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header was added with no data, so a tap on it yields null and is ignored;
                // order rows come from the header-aware adapter, so position needs no offset.
                Order order = (Order) parent.getItemAtPosition(position);
                if (order == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DingDanActivity.class);
                intent.putExtra("order", order);
                startActivity(intent);

            }
        });
        return fragmentView;
    }

    protected void setAdapterWithHeader(ListView listView, View headerView) {
        // The header goes in before the adapter is set, which is the order older ListView versions
        // require.
        listView.addHeaderView(headerView);
        setAdapter(listView);
    }

    protected void setAdapter(ListView listView) {


        list = new ArrayList<>();
        adapter = new OrderAdapter(getActivity(), list);
        listView.setAdapter(adapter);
    }

    public void setList(List<Order> orderList) {

        list.clear();
        // Position 0 keeps every order; 1, 2 and 3 keep only orders whose state is "20", "30" or
        // "40"; any other position keeps none. For example, position 2 with states "20", "30",
        // "30" keeps two orders.
        int position = getArguments().getInt("position", 0);

        if (position == 0) {
            list.addAll(orderList);
        } else {
            for (Order order : orderList) {
                if ("20".equals(order.getState()) && position == 1) {
                    list.add(order);
                } else if ("30".equals(order.getState()) && position == 2) {
                    list.add(order);
                } else if ("40".equals(order.getState()) && position == 3) {
                    list.add(order);
                }
            }
        }

        if (list.size() == 0) {
            layoutNull.setVisibility(View.VISIBLE);
        } else {
            layoutNull.setVisibility(View.GONE);
        }

        // The adapter holds this same list object, so clearing and refilling it in place and then
        // notifying is enough; assigning a new list to the field would not reach the adapter.
        adapter.notifyDataSetChanged();


    }


}
