/*
 * GeRenZhongXinActivity displays sr minus zc as the balance.
 */
package com.dalsarel.huangdachui2.result;

/**
 * 账户：收入 sr，支出 zc
 */
public class AccountResult {
    private int sr;
    private int zc;

    public int getSr() {
        return sr;
    }

    public int getZc() {
        return zc;
    }
}
