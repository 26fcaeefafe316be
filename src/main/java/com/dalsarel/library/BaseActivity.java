/*
 * Sets up the shared tools each screen uses in onCreate: the "user" and "city" preference files,
 * the server address from a string resource, and a Retrofit HttpServices on an OkHttp client. It
 * also registers the screen with the default EventBus, creates a LocationClient and initialises
 * the image-loader singleton the first time. The public fields are null until super.onCreate has
 * run. onDestroy unregisters from the bus only when registration succeeded.
 */
package com.dalsarel.library;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.baidu.location.LocationClient;
import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.http.HttpServices;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 所有页面的基类：用户与城市缓存、网络接口、事件总线、定位和图片加载。
 * 子类在 super.onCreate 之后自己 setContentView 和 ButterKnife.bind。
 */
public class BaseActivity extends FragmentActivity {
    public SharedPreferences userSP;
    public SharedPreferences citySP;
    public HttpServices httpServices;
    public String baseUrl;
    public EventBus eventBus;
    public LocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSP = getSharedPreferences("user", MODE_PRIVATE);
        citySP = getSharedPreferences("city", MODE_PRIVATE);
        // The "/" is added only for Retrofit's base URL; WebActivity appends paths such as
        // "/api/huodong" to the plain value.
        baseUrl = getString(R.string.base_url);
        // 字符串返回值（上传接口）先由 scalars 转换，其余走 Gson；
        // 非 2xx 的应答没有 body，交给各页面的 onFailure，而不是 onResponse
        httpServices = new Retrofit.Builder().baseUrl(baseUrl + "/")
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    okhttp3.Response response = chain.proceed(chain.request());
                    if (!response.isSuccessful()) {
                        // The body is closed before throwing so the failed response's connection
                        // is released.
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    return response;
                }).build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(HttpServices.class);
        eventBus = EventBus.getDefault();
        try {
            eventBus.register(this);
        } catch (EventBusException e) {
            // 没有 @Subscribe 方法的页面不注册
        }
        // Built with the application context so the client does not hold a reference to this
        // activity.
        locationClient = new LocationClient(getApplicationContext());
        // ImageLoader is a process-wide singleton, so only the first screen to start initialises
        // it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
    }

    @Override
    protected void onDestroy() {
        // Checking first is needed because screens without subscriber methods were never
        // registered.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroy();
    }
}
