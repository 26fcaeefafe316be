package com.dalsarel.huangdachui2.entity;

/**
 * 列表返回的基类
 */
public class BaseList {
}
