/*
 * Reply whose info field is an Order object.
 */
package com.dalsarel.huangdachui2.result;

import com.dalsarel.huangdachui2.entity.Order;

/**
 * 更新后的订单
 */
public class UpdateOrderResult {
    private Order info;

    public Order getInfo() {
        return info;
    }
}
