// Stand-in for the flowlayout library's TagAdapter: one tag view per item of the caller's list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
	private final List<T> datas;
	TagFlowLayout owner;

	public TagAdapter(List<T> datas) {
		this.datas = datas;
	}

	public int getCount() {
		return datas.size();
	}

	public T getItem(int position) {
		return datas.get(position);
	}

	public abstract View getView(FlowLayout parent, int position, T t);

	View viewAt(FlowLayout parent, int position) {
		return getView(parent, position, getItem(position));
	}

	public void notifyDataChanged() {
		if (owner != null) {
			owner.rebuild();
		}
	}
}
