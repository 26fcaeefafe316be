// Stand-in for the flowlayout library's TagFlowLayout: a FlowLayout filled from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
	private TagAdapter<?> adapter;
	private OnTagClickListener listener;

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(TagAdapter<?> adapter) {
		this.adapter = adapter;
		adapter.owner = this;
		rebuild();
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		this.listener = listener;
	}

	void rebuild() {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View view = adapter.viewAt(this, i);
			// Clicks only reach the listener; the library's TagFlowLayout also tracks selected
			// tags, which this stub does not.
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onTagClick(v, position, TagFlowLayout.this);
					}
				}
			});
			addView(view);
		}
		requestLayout();
	}

	public interface OnTagClickListener {
		boolean onTagClick(View view, int position, FlowLayout parent);
	}
}
