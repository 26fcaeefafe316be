/*
 * A worker's posted availability, read from JSON. It is Serializable, so it can be put into an
 * Intent extra or a Bundle. fw_num and all_num read 0 when missing.
 */
package com.dalsarel.huangdachui2.entity;

import java.io.Serializable;

/**
 * 工人发布的出工信息
 */
public class WorkState implements Serializable {
    private String id;
    private String userid;
    private String state;
    private String add_time;
    private String now_area;
    private int fw_num;
    private int all_num;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getState() {
        return state;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getNow_area() {
        return now_area;
    }

    public int getFw_num() {
        return fw_num;
    }

    public int getAll_num() {
        return all_num;
    }
}
