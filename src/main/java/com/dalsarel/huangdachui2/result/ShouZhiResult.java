/*
 * Income and spending reply; rows holds ShouZhi records.
 */
package com.dalsarel.huangdachui2.result;

import com.dalsarel.huangdachui2.entity.ShouZhi;

import java.util.List;

/**
 * 收支列表
 */
public class ShouZhiResult {
    private List<ShouZhi> rows;

    public List<ShouZhi> getRows() {
        return rows;
    }
}
