/*
 * Income or spending record read from JSON.
 */
package com.dalsarel.huangdachui2.entity;

/**
 * 收支记录
 */
public class ShouZhi {
    private String id;
    private String userid;
    private String phone;
    private String thetype;
    private String app_type;
    private String app_account;
    private String app_info;
    private int num;
    private String add_time;

    /**
     * ShouZhiAdapter treats "1" as income and every other value as spending.
     */
    public String getThetype() {
        return thetype;
    }

    public String getApp_info() {
        return app_info;
    }

    public int getNum() {
        return num;
    }

    public String getAdd_time() {
        return add_time;
    }
}
