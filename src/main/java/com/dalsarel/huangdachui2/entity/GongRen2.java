/*
 * Worker shown in an order's attendance view, with profile fields and list_detail, the per-day
 * records, read from JSON. It also carries a GongRenAdapter2 attached at runtime for that worker's
 * records.
 */
package com.dalsarel.huangdachui2.entity;

import com.dalsarel.huangdachui2.adapter.GongRenAdapter2;

import java.util.List;

/**
 * 考勤页的工人及其每天的出工记录
 */
public class GongRen2 {
    private String pic;
    private String truename;
    private String jg;
    private String sex;
    private int ghts;
    private int user_score;
    private String phone;
    private List<GongZuo> list_detail;
    /**
     * transient, so Gson neither reads nor writes it; it stays null until setAdapter2 is called.
     */
    private transient GongRenAdapter2 adapter2;

    public String getPic() {
        return pic;
    }

    public String getTruename() {
        return truename;
    }

    public String getJg() {
        return jg;
    }

    public String getSex() {
        return sex;
    }

    public int getGhts() {
        return ghts;
    }

    public int getUser_score() {
        return user_score;
    }

    public String getPhone() {
        return phone;
    }

    public List<GongZuo> getList_detail() {
        return list_detail;
    }

    public GongRenAdapter2 getAdapter2() {
        return adapter2;
    }

    public void setAdapter2(GongRenAdapter2 adapter2) {
        this.adapter2 = adapter2;
    }
}
