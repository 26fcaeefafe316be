/*
 * Coupon; only the amount and the two dates are exposed, and YouHuiQuanAdapter shows them.
 */
package com.dalsarel.huangdachui2.entity;

/**
 * 优惠券
 */
public class YouHuiQuan {
    private String id;
    private String userid;
    private String title;
    private int num;
    private String b_date;
    private String e_date;
    private String state;

    public int getNum() {
        return num;
    }

    public String getB_date() {
        return b_date;
    }

    public String getE_date() {
        return e_date;
    }
}
