/*
 * Lets the user pick either one native-place City or a set of up to six service areas, with the
 * mode set by the "action" intent extra. In 籍贯 mode the city list comes from the citySP cache, or
 * from httpServices.listCity when the cache is empty; putSouSuoMap sorts it and indexes first
 * letters so the SlideBar can jump the list, and a tapped City is posted on eventBus before the
 * screen closes. In the service-area modes the areas for the intent's "id" are fetched into the
 * list view, taps add unique entries to szcsList shown as tags, and tapping a tag removes it.
 * queDing sends the selected ids as one comma-joined string; on an "ok" reply it updates the
 * stored user JSON and posts szcsList.
 */
package com.dalsarel.huangdachui2.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.adapter.SZCSAdapter;
import com.dalsarel.huangdachui2.adapter.Sheng2Adapter;
import com.dalsarel.huangdachui2.adapter.ShengAdapter;
import com.dalsarel.huangdachui2.entity.City;
import com.dalsarel.huangdachui2.entity.InfoBean;
import com.dalsarel.huangdachui2.entity.SZCS;
import com.dalsarel.huangdachui2.result.BaseResult;
import com.dalsarel.library.BaseActivity;
import com.king.slidebar.SlideBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShengActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.layout_et)
    RelativeLayout layoutEt;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.tv_yixuan)
    LinearLayout tvYixuan;
    @BindView(R.id.iv_yixuan)
    ImageView ivYixuan;
    @BindView(R.id.slideBar)
    SlideBar slideBar;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Mode selector from the intent; onCreate checks it against 籍贯, 选择服务区域第二级 and 更改服务区域, and any
     * other value sets up no lists, adapters or listeners.
     */
    String action;
    ShengAdapter shengAdapter;
    Sheng2Adapter sheng2Adapter;
    SZCSAdapter adapter;
    /**
     * Maps a first letter of getName_s_en to the index of the first city with that letter in the
     * sorted cityList; putSouSuoMap rebuilds it.
     */
    Map<String, Integer> souSuoMap = new HashMap<>();
    List<City> cityList;
    /**
     * Selected service areas shown as tags; at most 6 entries and no two with the same id.
     */
    List<SZCS> szcsList;
    /**
     * Service areas fetched for the intent's "id" and shown in the list view.
     */
    List<SZCS> list;
    private Gson gson;
    /**
     * Kept as a field so the changeNowArea callback can store the same string it sent.
     */
    String now_area;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng);
        ButterKnife.bind(this);
        slideBar.setTextSize(20);
        slideBar.setDefaultColor(Color.parseColor("#FF8800"));

        action = getIntent().getStringExtra("action");
        if ("籍贯".equals(action)) {
            tvYixuan.setVisibility(View.GONE);
            idFlowlayout.setVisibility(View.GONE);
            ivYixuan.setVisibility(View.GONE);
            slideBar.setVisibility(View.VISIBLE);
            tvQueding.setVisibility(View.GONE);
            layoutEt.setVisibility(View.VISIBLE);
            tvTitle.setText("选择籍贯");

            gson = new Gson();
            // The "[]" default makes an empty cache parse to an empty list rather than null, so
            // the size check below works.
            cityList = gson.fromJson(citySP.getString("listCity", "[]"),
                    new TypeToken<List<City>>() {
                    }.getType());
            // Sorts cityList in place before the adapter is built, so rows appear in the same
            // order the letter indexes refer to.
            putSouSuoMap();
            shengAdapter = new ShengAdapter(this, cityList);
            listview.setAdapter(shengAdapter);
            // The network is used only when nothing is cached; a non-empty cache is shown as is
            // and never refreshed here.
            if (cityList.size() == 0) {
                Call<List<City>> call = httpServices.listCity();
                call.enqueue(new Callback<List<City>>() {
                    @Override
                    public void onResponse(Call<List<City>> call, Response<List<City>> response) {
                        // A null or empty reply leaves the cache unwritten, so the next opening of
                        // the screen fetches again.
                        if (response.body() != null && response.body().size() > 0) {
                            cityList.clear();
                            cityList.addAll(response.body());
                            // Runs before saving, so the cached JSON is written in sorted order
                            // and the letter map matches the new rows.
                            putSouSuoMap();
                            citySP.edit().putString("listCity", gson.toJson(cityList)).commit();
                            shengAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFailure(Call<List<City>> call, Throwable t) {
                    }
                });
            }

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    City clickCity = (City) parent.getItemAtPosition(position);
                    // Whoever subscribes on eventBus receives the chosen City; the screen closes
                    // right after.
                    eventBus.post(clickCity);
                    finish();
                }
            });

            slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
                @Override
                public void onTouchLetterChange(boolean isTouched, String selectedLetter) {
                    // Letters with no city are not in the map and are ignored, which also avoids
                    // unboxing a null index.
                    if (souSuoMap.containsKey(selectedLetter))
                        listview.setSelection(souSuoMap.get(selectedLetter));
                }
            });
        } else if ("选择服务区域第二级".equals(action) || "更改服务区域".equals(
                action)) {
            // Service-area mode: the tag area and confirm button are shown; the letter bar and
            // search field are hidden.
            tvYixuan.setVisibility(View.VISIBLE);
            idFlowlayout.setVisibility(View.VISIBLE);
            ivYixuan.setVisibility(View.VISIBLE);
            slideBar.setVisibility(View.GONE);
            tvQueding.setVisibility(View.VISIBLE);
            layoutEt.setVisibility(View.GONE);
            tvTitle.setText("选择服务区域");

            list = new ArrayList<>();
            adapter = new SZCSAdapter(this, list);
            listview.setAdapter(adapter);
            Call<List<SZCS>> call = httpServices.szcsList2(getIntent().getStringExtra("id"));
            call.enqueue(new Callback<List<SZCS>>() {
                @Override
                public void onResponse(Call<List<SZCS>> call, Response<List<SZCS>> response) {
                    // A null body leaves the list empty with no message; only a transport failure
                    // shows the toast.
                    if (response.body() != null) {
                        list.clear();
                        list.addAll(response.body());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<List<SZCS>> call, Throwable t) {
                    Toast.makeText(ShengActivity.this, "获取服务区域失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            });

            // The selection always starts empty; nothing chosen earlier is preloaded.
            szcsList = new ArrayList<>();
            sheng2Adapter = new Sheng2Adapter(this, szcsList);
            idFlowlayout.setAdapter(sheng2Adapter);
            idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    //删除pos位置的item
                    if (szcsList.size() == 1) {
                        // The last remaining tag cannot be removed; tapping it only shows a toast.
                        Toast.makeText(ShengActivity.this, "至少需要选择1个服务区域！", Toast.LENGTH_SHORT).show();
                    } else {
                        szcsList.remove(position);
                        sheng2Adapter.notifyDataChanged();
                    }
                    // Returning true marks the tag click as handled.
                    return true;
                }
            });

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {
                    // Adding is allowed while fewer than 6 are selected; with 5 selected a 6th is
                    // added, and with 6 any tap only shows the limit toast.
                    if (szcsList.size() < 6) {
                        SZCS clickCity = (SZCS) parent.getItemAtPosition(position);
                        //遍历集合是否已经包含要加入的item
                        for (SZCS city : szcsList) {
                            // Duplicates are detected by id equality; a repeat tap returns without
                            // adding or showing anything.
                            if (city.getId().equals(clickCity.getId()))
                                return;
                        }

                        //将item加入集合
                        szcsList.add(clickCity);
                        sheng2Adapter.notifyDataChanged();
                    } else {
                        Toast.makeText(ShengActivity.this, "最多选择6个服务区域！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    //确定
    @OnClick(R.id.tv_queding)
    public void queDing() {
        // Confirming with nothing selected is refused with a toast and no request.
        if (szcsList.size() == 0) {
            Toast.makeText(ShengActivity.this, "至少需要选择1个服务区域！", Toast.LENGTH_SHORT).show();
        } else {
            // The stored user supplies the id sent to the server; the "{}" default parses to an
            // InfoBean with default fields.
            final InfoBean userBean = new Gson().fromJson(userSP.getString("user", "{}"), InfoBean.class);
            now_area = "";
            // The separator goes only between ids: ids 3, 7 and 12 give "3,7,12", with no trailing
            // comma.
            for (int i = 0; i < szcsList.size(); i++) {
                now_area += szcsList.get(i).getId();
                if (i < szcsList.size() - 1)
                    now_area += ",";
            }
            // Dismissed in both callbacks, so it stays up only while the request is in flight.
            final ProgressDialog dialog = new ProgressDialog(ShengActivity.this);
            dialog.setMessage("正在修改服务区域...");
            dialog.show();
            Call<BaseResult> call = httpServices.changeNowArea(userBean.getId(), now_area);
            call.enqueue(new Callback<BaseResult>() {
                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                    dialog.dismiss();
                    // Only a body whose info is exactly "ok" counts as success; a null body or any
                    // other info shows the failure toast.
                    if (response.body() != null && "ok".equals(response.body().getInfo())) {
                        // The cached user in userSP is rewritten with the new area so later reads
                        // of "user" reflect the change.
                        userBean.setNow_area(now_area);
                        userSP.edit().putString("user", new Gson().toJson(userBean)).commit();
                        Toast.makeText(ShengActivity.this, "服务区域修改成功！", Toast.LENGTH_SHORT).show();
                        eventBus.post(szcsList);
                        finish();
                    } else {
                        Toast.makeText(ShengActivity.this, "服务区域修改失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResult> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(ShengActivity.this, "服务区域修改失败，请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Sorts cityList by City's own ordering, then in one pass records the index where each new
     * first letter of getName_s_en begins. Only a change from the previous letter is recorded, so
     * the map relies on the sort grouping equal letters. Example: first letters a, b, b, c give
     * {a=0, b=1, c=3}.
     */
    private void putSouSuoMap() {
        souSuoMap.clear();
        Collections.sort(cityList);
        // Starting from "" ensures the first city always gets an entry.
        String text = "";
        for (int i = 0; i < cityList.size(); i++) {
            City city = cityList.get(i);
            String newText = String.valueOf(city.getName_s_en().charAt(0));
            if (!newText.equals(text)) {
                souSuoMap.put(newText, i);
                text = newText;
            }
        }
    }
}
