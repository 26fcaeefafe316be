/*
 * Holds a worker's phone number as an event payload.
 */
package com.dalsarel.huangdachui2.entity;

/**
 * 拨打工人电话
 */
public class GongRenEvent {
    private String phone;

    public GongRenEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
