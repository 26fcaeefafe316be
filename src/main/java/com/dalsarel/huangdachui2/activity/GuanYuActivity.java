/*
 * Shows a static about screen whose views ButterKnife binds in onCreate, with one tap handler that
 * calls IntentUtil.shareAppShop with this app's package name and one that closes the screen.
 */
package com.dalsarel.huangdachui2.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.util.IntentUtil;

public class GuanYuActivity extends BaseActivity{

	@BindView(R.id.iv_back)ImageView ivBack;
	@BindView(R.id.tv_pingfen)TextView tvPingfen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guan_yu);
		// bind has to follow setContentView, because it looks the annotated views up in the
		// inflated layout.
		ButterKnife.bind(this);
	}

	@OnClick(R.id.tv_pingfen)
	void pingFen(){
		IntentUtil.shareAppShop(this, getPackageName());
	}
	
	@OnClick(R.id.iv_back)
	void back(){
		finish();
	}
}
