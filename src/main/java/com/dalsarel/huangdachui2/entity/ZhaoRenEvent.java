/*
 * Pairs a GongRen with an action string so that both travel as one object. The constructor sets
 * both, and the setters can replace either one later. The GongRen is held by reference, so changes
 * made to it elsewhere show through getGongRen.
 */
package com.dalsarel.huangdachui2.entity;

/**
 * 找人，数据传递
 */

public class ZhaoRenEvent {
    private GongRen gongRen;
    private String action;

    public ZhaoRenEvent(GongRen gongRen, String action) {
        this.gongRen = gongRen;
        this.action = action;
    }

    public GongRen getGongRen() {
        return gongRen;
    }

    public void setGongRen(GongRen gongRen) {
        this.gongRen = gongRen;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
