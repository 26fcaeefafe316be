/*
 * Status reply; vo is only meaningful when info equals "ok".
 */
package com.dalsarel.huangdachui2.result;

import com.dalsarel.huangdachui2.entity.WorkState;

/**
 * 出工状态：info 为 "ok" 时 vo 为当前出工信息
 */
public class WorkStateResult {
    private String info;
    private WorkState vo;

    public String getInfo() {
        return info;
    }

    public WorkState getVo() {
        return vo;
    }
}
