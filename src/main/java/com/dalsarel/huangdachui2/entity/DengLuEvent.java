/*
 * Carries a phone and password; DengLuActivity copies both into its fields and runs its normal
 * login.
 */
package com.dalsarel.huangdachui2.entity;

/**
 * 重置密码后自动登录
 */
public class DengLuEvent {
    private String phone;
    private String psw;

    public DengLuEvent(String phone, String psw) {
        this.phone = phone;
        this.psw = psw;
    }

    public String getPhone() {
        return phone;
    }

    public String getPsw() {
        return psw;
    }
}
