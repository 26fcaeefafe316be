/*
 * Order detail reply. now_Date is kept as the server's string and not parsed here, and list holds
 * GongRen2 entries with their per-day records.
 */
package com.dalsarel.huangdachui2.result;

import com.dalsarel.huangdachui2.entity.GongRen2;
import com.dalsarel.huangdachui2.entity.Order;

import java.util.List;

/**
 * 订单详情：订单、工人及出工记录、服务器当天日期
 */
public class OrderDetailResult {
    private Order vo;
    private List<GongRen2> list;
    private String now_Date;

    public Order getVo() {
        return vo;
    }

    public List<GongRen2> getList() {
        return list;
    }

    public String getNow_Date() {
        return now_Date;
    }
}
