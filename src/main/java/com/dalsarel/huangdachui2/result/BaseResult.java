/*
 * Reply whose only content is the info string.
 */
package com.dalsarel.huangdachui2.result;

/**
 * 通用返回 {"info":"..."}
 */
public class BaseResult {
    private String info;

    public String getInfo() {
        return info;
    }
}
