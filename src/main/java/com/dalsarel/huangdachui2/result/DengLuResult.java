package com.dalsarel.huangdachui2.result;

import com.dalsarel.huangdachui2.entity.InfoBean;

/**
 * 登录返回：info 为 "ok" 或 "error"，vo 为用户
 */
public class DengLuResult {
    private String info;
    private InfoBean vo;

    public String getInfo() {
        return info;
    }

    public InfoBean getVo() {
        return vo;
    }
}
