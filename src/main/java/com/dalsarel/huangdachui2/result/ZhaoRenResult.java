/*
 * Reply for finding workers: three counts as ints that read 0 when missing, and the list of
 * GongRen entries.
 */
package com.dalsarel.huangdachui2.result;

import com.dalsarel.huangdachui2.entity.GongRen;

import java.util.List;

/**
 * 找人：已通知、需要、已确定人数及列表
 */
public class ZhaoRenResult {
    private int tz_num;
    private int sx_num;
    private int qd_num;
    private List<GongRen> list;

    public int getTz_num() {
        return tz_num;
    }

    public int getSx_num() {
        return sx_num;
    }

    public int getQd_num() {
        return qd_num;
    }

    public List<GongRen> getList() {
        return list;
    }
}
