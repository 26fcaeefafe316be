/*
 * Displays a web page with JavaScript enabled and puts each finished page's title into the header.
 * It loads the "url" intent extra, or baseUrl plus "/api/huodong" when that extra is absent; the
 * back icon closes the screen.
 */
package com.dalsarel.huangdachui2.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.library.BaseActivity;

/**
 * Shows the page in the "url" extra, or the promotions page when there is none.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        webview.getSettings().setJavaScriptEnabled(true);
        // Runs after every page load, including links followed inside the view, so the header
        // always shows the current page's title.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                tvTitle.setText(view.getTitle());
            }
        });
        String url = getIntent().getStringExtra("url");
        // baseUrl comes from the string resource read in BaseActivity.onCreate.
        webview.loadUrl(url != null ? url : baseUrl + "/api/huodong");
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }
}
