/*
 * Lets the user pick one or more trade categories from a fixed grid of six and saves the choice to
 * the server. onCreate builds six GongZhong items with ids "10" to "60". It pre-selects those
 * found in the forman string of the InfoBean stored as JSON under "user" in the inherited userSP
 * preferences, then gives the shared gongZhongList to the adapter. Taps flip each item's selected
 * flag in that same list. wanCheng then reads the flags, sends them to changeForman, and on
 * success writes the new value back to preferences and posts it on eventBus.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.FaBuYongGongAdapter;
import com.dalsarel.huangdachui2.entity.GongZhong;
import com.dalsarel.huangdachui2.entity.GongZhongEvent;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;
import com.dalsarel.library.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GongZhongActivity extends BaseActivity{

	TextView tvWancheng;
	ImageView ivBack;
	MyGridView gridview;
	
	FaBuYongGongAdapter adapter;
	
	/**
	 * Backing list shared by the grid adapter, the click listener and wanCheng; grid positions
	 * index straight into it, and its order is also the order of ids in the saved string.
	 */
	List<GongZhong> gongZhongList = new ArrayList<GongZhong>();
	
	/**
	 * Comma-separated ids of the selected items, rebuilt by wanCheng and read again by the
	 * response callback when the request succeeds.
	 */
	String forman = "";
	
	InfoBean userBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gong_zhong);
		tvWancheng = (TextView) findViewById(R.id.tv_wancheng);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		gridview = (MyGridView) findViewById(R.id.gridview);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Selection is stored on the item itself, so flipping it and calling
				// notifyDataSetChanged is enough for the adapter to redraw the tile.
				GongZhong clickItem = gongZhongList.get(position);
				clickItem.setSelected(!clickItem.isSelected());
				adapter.notifyDataSetChanged();
			}
		});
		tvWancheng.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				wanCheng();
			}
		});
		ivBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// With the "{}" default, Gson yields an InfoBean whose fields all keep their default
		// values when no user has been saved yet.
		userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
		gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_1, R.string.fabuyonggong_6, "10"));
		gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_2, R.string.fabuyonggong_7, "20"));
		gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_3, R.string.fabuyonggong_8, "30"));
		gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_4, R.string.fabuyonggong_9, "40"));
		gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_5, R.string.fabuyonggong_10, "50"));
		gongZhongList.add(new GongZhong(R.drawable.icon_fabuyonggong_6, R.string.fabuyonggong_11, "60"));
		// Matching is by substring: a stored forman of "10,30" contains "10" and "30", so the
		// first and third items start selected.
		for (GongZhong gongZhong : gongZhongList) {
			if (userBean.getForman().contains(gongZhong.getId())) {
				gongZhong.setSelected(true);
			}
		}
		adapter = new FaBuYongGongAdapter(GongZhongActivity.this, gongZhongList, R.color.color_F2F2F2);
		gridview.setAdapter(adapter);
	}

	void wanCheng(){
		// rebuild the selection from scratch on every attempt
		forman = "";
		// Ids are joined in list order, with a comma only before the second and later ids;
		// selecting the second and fifth items gives "20,50".
		for (int i=0;i< gongZhongList.size();i++) {
			GongZhong gongzhong = gongZhongList.get(i);
			if (gongzhong.isSelected()) {
				if (!forman.isEmpty()) {
					forman += ",";
				}
				forman += gongzhong.getId();
			}
		}
		// With nothing selected a toast is shown and no request is made.
		if (TextUtils.isEmpty(forman)) {
			Toast.makeText(this, "请选择所属工种！", Toast.LENGTH_SHORT).show();
			return;
		}
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("正在更改工种...");
		dialog.show();
		httpServices.changeForman(userBean.getId(), forman)
		.enqueue(new Callback<BaseResult>() {

			@Override
			public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
				dialog.dismiss();
				// Success needs both a parsed body and an info value of exactly "ok"; any other
				// reply, including an HTTP error with no body, shows the retry toast and keeps the
				// screen open.
				if(response.body() != null && "ok".equals(response.body().getInfo())){
					Toast.makeText(GongZhongActivity.this, "更改工种成功！", Toast.LENGTH_SHORT).show();
					userBean.setForman(forman);
					// commit writes the updated user JSON synchronously, so the next read of
					// "user" already holds the new forman; the event then passes the same value to
					// listeners before the screen closes.
					userSP.edit().putString("user", new Gson().toJson(userBean)).commit();
					eventBus.post(new GongZhongEvent(forman));
					finish();
				}else{
					Toast.makeText(GongZhongActivity.this, "更改工种失败，请重试！", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<BaseResult> call, Throwable t) {
				// The dialog is dismissed on the failure path as well, so it does not stay on
				// screen after a network error.
				dialog.dismiss();
				Toast.makeText(GongZhongActivity.this, "更改工种失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
