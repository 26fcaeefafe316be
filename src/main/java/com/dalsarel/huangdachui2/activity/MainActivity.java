/*
 * Hosts the app's four main screens as tabs of a TabActivity, and each tab's content is its own
 * activity started through an Intent. getTabView builds each tab header from an icon and a string
 * resource. The caller chooses the first tab shown through the "tab" int extra.
 */
package com.dalsarel.huangdachui2.activity;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;

public class MainActivity extends TabActivity{

	private TabHost tabHost;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//透明状态栏  
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
		//透明导航栏  
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);  
		// requestWindowFeature has to run before setContentView, so the window setup comes before
		// the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);
		tabHost = getTabHost();
		// Tabs are indexed in the order they are added, so 0 through 3 here are the values the
		// "tab" extra can select; each tab's tag is its localized title.
		tabHost.addTab(tabHost.newTabSpec(getString(R.string.main_1)).
				setIndicator(getTabView(R.drawable.icon_main_1, R.string.main_1)).
				setContent(new Intent(this,FaBuYongGongActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(getString(R.string.main_2)).
				setIndicator(getTabView(R.drawable.icon_main_2, R.string.main_2)).
				setContent(new Intent(this,WoDeYongGongActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(getString(R.string.main_3)).
				setIndicator(getTabView(R.drawable.icon_main_3, R.string.main_3)).
				setContent(new Intent(this,YouHuiHuoDongActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(getString(R.string.main_4)).
				setIndicator(getTabView(R.drawable.icon_main_4, R.string.main_4)).
				setContent(new Intent(this, GeRenZhongXinActivity.class)));
		// Without the extra, index 0 is used and the first tab is shown.
		tabHost.setCurrentTab(getIntent().getIntExtra("tab", 0));
	}
	
	@SuppressLint("InflateParams")
	private View getTabView(int drawableId,int stringId){
		// The header is inflated with no parent so the TabHost can attach it; the lint suppression
		// covers this null root.
		View view = getLayoutInflater().inflate(R.layout.view_main_tab, null);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_tab);
		iv.setImageResource(drawableId);
		TextView tv = (TextView) view.findViewById(R.id.tv_tab);
		tv.setText(stringId);
		return view;
	}
}
