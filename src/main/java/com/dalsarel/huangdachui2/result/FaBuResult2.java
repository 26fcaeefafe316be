/*
 * Reply whose info field is a WorkState, not a status string.
 */
package com.dalsarel.huangdachui2.result;

import com.dalsarel.huangdachui2.entity.WorkState;

/**
 * 发布或更新出工后的出工信息
 */
public class FaBuResult2 {
    private WorkState info;

    public WorkState getInfo() {
        return info;
    }
}
