/*
 * Answers the adapter's count and item queries from the held list, reading its current contents on
 * every call.
 */
package com.dalsarel.library;

import android.content.Context;

import java.util.List;

/**
 * 列表适配器基类，list 保持调用者传入的引用，子类只需实现 getView。
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context context;
    protected List<T> list;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id shifts when earlier items are added or removed.
        return position;
    }
}
