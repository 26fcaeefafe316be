/*
 * Stores the given activity for subclasses to use in their success and fail callbacks.
 */
package com.dalsarel.library.zhifubao;

import android.app.Activity;

/**
 * 支付结果回调，调用者实现 success 与 fail。
 */
public abstract class ZhiFuBaoUtil {
    protected Activity activity;

    public ZhiFuBaoUtil(Activity activity) {
        this.activity = activity;
    }

    public abstract void success();

    public abstract void fail();
}
