/*
 * Holds a list of YouHuiQuan rows in addition to whatever BaseList provides. rows is null until
 * setRows is called, and getRows returns that same list object.
 */
package com.dalsarel.huangdachui2.entity;

import java.util.List;

/**
 * 优惠券
 */

public class YouHuiQuanList extends BaseList {
    private List<YouHuiQuan> rows;

    public List<YouHuiQuan> getRows() {
        return rows;
    }

    public void setRows(List<YouHuiQuan> rows) {
        this.rows = rows;
    }
}
