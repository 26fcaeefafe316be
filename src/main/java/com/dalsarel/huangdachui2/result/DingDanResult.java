/*
 * Paged order list reply; rows holds the orders.
 */
package com.dalsarel.huangdachui2.result;

import com.dalsarel.huangdachui2.entity.Order;

import java.util.List;

/**
 * 订单列表
 */
public class DingDanResult {
    private List<Order> rows;

    public List<Order> getRows() {
        return rows;
    }
}
