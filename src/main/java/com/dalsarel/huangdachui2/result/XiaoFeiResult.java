package com.dalsarel.huangdachui2.result;

/**
 * 消费标准（未使用）
 */
public class XiaoFeiResult {
}
