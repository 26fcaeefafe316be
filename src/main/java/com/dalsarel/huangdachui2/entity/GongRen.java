/*
 * Holds one record as a mutable set of fields, with one getter and one setter per field and no
 * other logic. No method checks or derives anything: each setter stores its argument as given, and
 * each getter returns whatever was last stored. ZhaoRenEvent carries an instance of this class, so
 * code that sends or receives that event reads and writes these fields.
 */
package com.dalsarel.huangdachui2.entity;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every String and
 * Object field starts as null and every int as 0 until set. equals and hashCode are not
 * overridden, so two instances holding identical values are still unequal, and collections compare
 * them by identity.
 */
public class GongRen {

    private String id;
    /**
     * The underscores carry into the accessor names, so under JavaBeans naming getUser_list_id
     * yields the property user_list_id. Renaming a field or an accessor changes the name that any
     * name-based mapping sees.
     */
    private String user_list_id;
    private String worker_list_id;
    private String userid;
    private String workerid;
    private String user_phone;
    private String worker_phone;
    /**
     * state is free text here, and no set of allowed values is enforced.
     */
    private String state;
    private String t_time;
    /**
     * The times are plain Strings, so they are never parsed or validated. Comparing two of them as
     * strings orders them by characters, not by time, unless their format happens to make the two
     * orders agree.
     */
    private String worker_time;
    private String check_time;
    private String remarks;
    private String truename;
    private String sex;
    private String pic;
    private String jg;
    /**
     * An int field cannot express "absent": a value that was never set and one explicitly set to 0
     * read back the same.
     */
    private int user_score;
    private int ghts;
    /**
     * list_no, thetype, address, tools, b_date and e_date are typed Object here, while Order
     * declares fields with the same names as String. Callers must check or cast the stored object
     * before use, because getAddress() returns whatever object was last passed to setAddress.
     */
    private Object list_no;
    private Object thetype;
    private Object address;
    private Object tools;
    /**
     * These ints are stored independently, and all_gz is never computed from day_gz or man_num.
     * For example, setting day_gz to 200 leaves all_gz at its previous value, which is 0 if it was
     * never set.
     */
    private int man_num;
    private int day_gz;
    private int xf_gz;
    private int all_gz;
    private int all_num;
    private int simj;
    private Object b_date;
    private Object e_date;
    private int sgts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_list_id() {
        return user_list_id;
    }

    public void setUser_list_id(String user_list_id) {
        this.user_list_id = user_list_id;
    }

    public String getWorker_list_id() {
        return worker_list_id;
    }

    public void setWorker_list_id(String worker_list_id) {
        this.worker_list_id = worker_list_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWorkerid() {
        return workerid;
    }

    public void setWorkerid(String workerid) {
        this.workerid = workerid;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getWorker_phone() {
        return worker_phone;
    }

    public void setWorker_phone(String worker_phone) {
        this.worker_phone = worker_phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getT_time() {
        return t_time;
    }

    public void setT_time(String t_time) {
        this.t_time = t_time;
    }

    public String getWorker_time() {
        return worker_time;
    }

    public void setWorker_time(String worker_time) {
        this.worker_time = worker_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public int getUser_score() {
        return user_score;
    }

    public void setUser_score(int user_score) {
        this.user_score = user_score;
    }

    public int getGhts() {
        return ghts;
    }

    public void setGhts(int ghts) {
        this.ghts = ghts;
    }

    public Object getList_no() {
        return list_no;
    }

    public void setList_no(Object list_no) {
        this.list_no = list_no;
    }

    public Object getThetype() {
        return thetype;
    }

    public void setThetype(Object thetype) {
        this.thetype = thetype;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getTools() {
        return tools;
    }

    public void setTools(Object tools) {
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

    public Object getB_date() {
        return b_date;
    }

    public void setB_date(Object b_date) {
        this.b_date = b_date;
    }

    public Object getE_date() {
        return e_date;
    }

    public void setE_date(Object e_date) {
        this.e_date = e_date;
    }

    public int getSgts() {
        return sgts;
    }

    public void setSgts(int sgts) {
        this.sgts = sgts;
    }
}
