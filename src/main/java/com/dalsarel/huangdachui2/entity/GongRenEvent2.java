/*
 * Bundles an action string, a GongZuo and a tag into one object so they travel together. The
 * constructor sets all three, and the setters can replace any of them afterwards.
 */
package com.dalsarel.huangdachui2.entity;

public class GongRenEvent2 {
    private String action;
    private GongZuo gongZuo;
    private String tag;

    public GongRenEvent2(String action, GongZuo gongZuo, String tag) {
        this.action = action;
        this.gongZuo = gongZuo;
        this.tag = tag;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public GongZuo getGongZuo() {
        return gongZuo;
    }

    public void setGongZuo(GongZuo gongZuo) {
        this.gongZuo = gongZuo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
