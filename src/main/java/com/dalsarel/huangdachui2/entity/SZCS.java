/*
 * Holds one city record as Serializable plain fields, with a getter and a setter each and no
 * logic. Besides id, name, pname, sort and the int coordinates jd and wd, it has four groups of
 * six ints: n_ and p_ with suffixes 10 to 60, and a copy of each group ending in _n. All 24 are
 * separate fields, so any relation among them is kept only by the code that fills the object.
 */
package com.dalsarel.huangdachui2.entity;

import java.io.Serializable;

/**
 * 所在城市
 */

public class SZCS implements Serializable {

    private String id;
    private String name;
    private String pname;
    /**
     * sort is a plain int, and no comparator or ordering in this class uses it.
     */
    private int sort;
    /**
     * jd and wd are ints here, whereas Order stores jd/wd as Strings and jdX/wdX as doubles.
     * Moving values between the classes needs an explicit conversion, and an int drops any
     * fraction: (int) 116.4 becomes 116.
     */
    private int jd;
    private int wd;
    /**
     * n_10 through n_60 and p_10 through p_60 are independent ints that default to 0, so a value
     * that was never set reads the same as a stored 0.
     */
    private int n_10;
    private int n_20;
    private int n_30;
    private int n_40;
    private int n_50;
    private int n_60;
    private int p_10;
    private int p_20;
    private int p_30;
    private int p_40;
    private int p_50;
    private int p_60;
    /**
     * The _n fields are never computed from their unsuffixed counterparts: setN_10(5) leaves
     * getN_10_n() unchanged.
     */
    private int n_10_n;
    private int n_20_n;
    private int n_30_n;
    private int n_40_n;
    private int n_50_n;
    private int n_60_n;
    private int p_10_n;
    private int p_20_n;
    private int p_30_n;
    private int p_40_n;
    private int p_50_n;
    private int p_60_n;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getJd() {
        return jd;
    }

    public void setJd(int jd) {
        this.jd = jd;
    }

    public int getWd() {
        return wd;
    }

    public void setWd(int wd) {
        this.wd = wd;
    }

    public int getN_10() {
        return n_10;
    }

    public void setN_10(int n_10) {
        this.n_10 = n_10;
    }

    public int getN_20() {
        return n_20;
    }

    public void setN_20(int n_20) {
        this.n_20 = n_20;
    }

    public int getN_30() {
        return n_30;
    }

    public void setN_30(int n_30) {
        this.n_30 = n_30;
    }

    public int getN_40() {
        return n_40;
    }

    public void setN_40(int n_40) {
        this.n_40 = n_40;
    }

    public int getN_50() {
        return n_50;
    }

    public void setN_50(int n_50) {
        this.n_50 = n_50;
    }

    public int getN_60() {
        return n_60;
    }

    public void setN_60(int n_60) {
        this.n_60 = n_60;
    }

    public int getP_10() {
        return p_10;
    }

    public void setP_10(int p_10) {
        this.p_10 = p_10;
    }

    public int getP_20() {
        return p_20;
    }

    public void setP_20(int p_20) {
        this.p_20 = p_20;
    }

    public int getP_30() {
        return p_30;
    }

    public void setP_30(int p_30) {
        this.p_30 = p_30;
    }

    public int getP_40() {
        return p_40;
    }

    public void setP_40(int p_40) {
        this.p_40 = p_40;
    }

    public int getP_50() {
        return p_50;
    }

    public void setP_50(int p_50) {
        this.p_50 = p_50;
    }

    public int getP_60() {
        return p_60;
    }

    public void setP_60(int p_60) {
        this.p_60 = p_60;
    }

    public int getN_10_n() {
        return n_10_n;
    }

    public void setN_10_n(int n_10_n) {
        this.n_10_n = n_10_n;
    }

    public int getN_20_n() {
        return n_20_n;
    }

    public void setN_20_n(int n_20_n) {
        this.n_20_n = n_20_n;
    }

    public int getN_30_n() {
        return n_30_n;
    }

    public void setN_30_n(int n_30_n) {
        this.n_30_n = n_30_n;
    }

    public int getN_40_n() {
        return n_40_n;
    }

    public void setN_40_n(int n_40_n) {
        this.n_40_n = n_40_n;
    }

    public int getN_50_n() {
        return n_50_n;
    }

    public void setN_50_n(int n_50_n) {
        this.n_50_n = n_50_n;
    }

    public int getN_60_n() {
        return n_60_n;
    }

    public void setN_60_n(int n_60_n) {
        this.n_60_n = n_60_n;
    }

    public int getP_10_n() {
        return p_10_n;
    }

    public void setP_10_n(int p_10_n) {
        this.p_10_n = p_10_n;
    }

    public int getP_20_n() {
        return p_20_n;
    }

    public void setP_20_n(int p_20_n) {
        this.p_20_n = p_20_n;
    }

    public int getP_30_n() {
        return p_30_n;
    }

    public void setP_30_n(int p_30_n) {
        this.p_30_n = p_30_n;
    }

    public int getP_40_n() {
        return p_40_n;
    }

    public void setP_40_n(int p_40_n) {
        this.p_40_n = p_40_n;
    }

    public int getP_50_n() {
        return p_50_n;
    }

    public void setP_50_n(int p_50_n) {
        this.p_50_n = p_50_n;
    }

    public int getP_60_n() {
        return p_60_n;
    }

    public void setP_60_n(int p_60_n) {
        this.p_60_n = p_60_n;
    }
}
