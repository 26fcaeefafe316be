/*
 * Holds an order as a Serializable set of fields, with a getter and a setter each and short notes
 * on meaning. No method derives or checks anything: totals, counts and dates are stored exactly as
 * set, so code that fills an instance must keep related fields consistent itself. The location is
 * held twice, as the jd/wd Strings and as the jdX/wdX doubles, and the two pairs are independent.
 */
package com.dalsarel.huangdachui2.entity;

import java.io.Serializable;

/**
 * 订单信息
 */

public class Order implements Serializable {

    private int dqd_work;
    private int now_day;//当前倒排工作日
    private String remarks;//备注

    private String id;//编码
    private String list_no;//编号
    private String userid;//用户编码
    private String phone;//用户联系电话
    private String thetype;//行业
    private String thecity;//城市
    private String address;//地址
    private String now_area;
    /**
     * jd and wd are Strings, while jdX and wdX further down are doubles. Setting one pair never
     * updates the other: calling setJd(x) leaves getJdX() at its previous value, which is 0.0 if
     * it was never set.
     */
    private String jd;//经度
    private String wd;//纬度
    private String forman;//技能要求
    private String tools;//自带工具
    /**
     * man_num and the other int fields default to 0, so a count that was never set cannot be told
     * apart from a stored 0.
     */
    private int man_num;//工人人数
    private int day_gz;//单人天工资
    private int xf_gz;
    /**
     * all_gz is stored as given and never derived. For example, with day_gz 200, man_num 3 and
     * all_num 5, nothing here multiplies them to reach 3000; all_gz keeps whatever value was last
     * set.
     */
    private int all_gz;//总工资
    private int fw_num;
    private String fw_info;
    private int all_num;//总天数
    private int simj;
    /**
     * b_date and e_date are plain Strings, so nothing parses them or checks that e_date falls on
     * or after b_date.
     */
    private String b_date;//开始日期
    private String e_date;//结束日期
    private int sgts;//随工天数
    private String sg_info;
    /**
     * state is free text, and no set of allowed values is enforced here.
     */
    private String state;//任务状态
    private String add_time;//添加时间
    private String now_time;//当前时间
    /**
     * y_fk is an int, so it holds whole numbers only.
     */
    private int y_fk;//已预付款
    private double wdX;//纬度
    private double jdX;//经度
    private String user_name;//用户姓名

    /**
     * yqd and yqrts are stored separately from man_num, and nothing keeps them at or below it.
     */
    private int yqd;//已签到人数
    private int yqrts;//已签完人数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getList_no() {
        return list_no;
    }

    public void setList_no(String list_no) {
        this.list_no = list_no;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getThetype() {
        return thetype;
    }

    public void setThetype(String thetype) {
        this.thetype = thetype;
    }

    public String getThecity() {
        return thecity;
    }

    public void setThecity(String thecity) {
        this.thecity = thecity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNow_area() {
        return now_area;
    }

    public void setNow_area(String now_area) {
        this.now_area = now_area;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getForman() {
        return forman;
    }

    public void setForman(String forman) {
        this.forman = forman;
    }

    public String getTools() {
        return tools;
    }

    public void setTools(String tools) {
        this.tools = tools;
    }

    public int getMan_num() {
        return man_num;
    }

    public void setMan_num(int man_num) {
        this.man_num = man_num;
    }

    public int getDay_gz() {
        return day_gz;
    }

    public void setDay_gz(int day_gz) {
        this.day_gz = day_gz;
    }

    public int getXf_gz() {
        return xf_gz;
    }

    public void setXf_gz(int xf_gz) {
        this.xf_gz = xf_gz;
    }

    public int getAll_gz() {
        return all_gz;
    }

    public void setAll_gz(int all_gz) {
        this.all_gz = all_gz;
    }

    public int getFw_num() {
        return fw_num;
    }

    public void setFw_num(int fw_num) {
        this.fw_num = fw_num;
    }

    public String getFw_info() {
        return fw_info;
    }

    public void setFw_info(String fw_info) {
        this.fw_info = fw_info;
    }

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public int getSimj() {
        return simj;
    }

    public void setSimj(int simj) {
        this.simj = simj;
    }

    public String getB_date() {
        return b_date;
    }

    public void setB_date(String b_date) {
        this.b_date = b_date;
    }

    public String getE_date() {
        return e_date;
    }

    public void setE_date(String e_date) {
        this.e_date = e_date;
    }

    public int getSgts() {
        return sgts;
    }

    public void setSgts(int sgts) {
        this.sgts = sgts;
    }

    public String getSg_info() {
        return sg_info;
    }

    public void setSg_info(String sg_info) {
        this.sg_info = sg_info;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getYqd() {
        return yqd;
    }

    public void setYqd(int yqd) {
        this.yqd = yqd;
    }

    public int getDqd_work() {
        return dqd_work;
    }

    public void setDqd_work(int dqd_work) {
        this.dqd_work = dqd_work;
    }

    public int getNow_day() {
        return now_day;
    }

    public void setNow_day(int now_day) {
        this.now_day = now_day;
    }

    public int getYqrts() {
        return yqrts;
    }

    public void setYqrts(int yqrts) {
        this.yqrts = yqrts;
    }

    public int getY_fk() {
        return y_fk;
    }

    public void setY_fk(int y_fk) {
        this.y_fk = y_fk;
    }

    public double getJdX() {
        return jdX;
    }

    public void setJdX(double jdX) {
        this.jdX = jdX;
    }

    public double getWdX() {
        return wdX;
    }

    public void setWdX(double wdX) {
        this.wdX = wdX;
    }
}
