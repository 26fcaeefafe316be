/*
 * Holds one record as plain String fields, with a getter and a setter each and no logic: setters
 * store values as given and getters return them. GongRenEvent2 carries an instance of this class.
 * Several identifier and phone fields share their names with fields in GongRen, but the two
 * classes are separate, and nothing here copies values between them.
 */
package com.dalsarel.huangdachui2.entity;

/**
 * No constructor is declared, so every field is null until it is set. equals is inherited from
 * Object, so two instances compare equal only if they are the same object.
 */
public class GongZuo {

    private String id;
    private String user_list_id;
    private String worker_list_id;
    private String userid;
    private String workerid;
    private String user_phone;
    private String worker_phone;
    /**
     * state_s and state_x, and each of the other _s/_x pairs, are independent fields. Setting one
     * member of a pair never touches the other, so code that needs a pair to stay consistent must
     * set both.
     */
    private String state_s;
    private String state_x;
    /**
     * These times, and job_date, are Strings that are never parsed or validated here. Comparing
     * them as strings orders them by characters, not by time, unless their format makes the two
     * orders agree.
     */
    private String worker_time_s;
    private String check_time_s;
    private String worker_time_x;
    private String check_time_x;
    private String job_date;
    private String cancel_s;
    private String cancel_x;
    private String remarks;
    private String confirmid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The confirmid accessors sit right after the id accessors, even though the field is declared
     * last. The order of accessors has no effect on behaviour.
     */
    public String getConfirmid() {
        return confirmid;
    }

    public void setConfirmid(String confirmid) {
        this.confirmid = confirmid;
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

    public String getState_s() {
        return state_s;
    }

    public void setState_s(String state_s) {
        this.state_s = state_s;
    }

    public String getState_x() {
        return state_x;
    }

    public void setState_x(String state_x) {
        this.state_x = state_x;
    }

    public String getWorker_time_s() {
        return worker_time_s;
    }

    public void setWorker_time_s(String worker_time_s) {
        this.worker_time_s = worker_time_s;
    }

    public String getCheck_time_s() {
        return check_time_s;
    }

    public void setCheck_time_s(String check_time_s) {
        this.check_time_s = check_time_s;
    }

    public String getWorker_time_x() {
        return worker_time_x;
    }

    public void setWorker_time_x(String worker_time_x) {
        this.worker_time_x = worker_time_x;
    }

    public String getCheck_time_x() {
        return check_time_x;
    }

    public void setCheck_time_x(String check_time_x) {
        this.check_time_x = check_time_x;
    }

    public String getJob_date() {
        return job_date;
    }

    public void setJob_date(String job_date) {
        this.job_date = job_date;
    }

    public String getCancel_s() {
        return cancel_s;
    }

    public void setCancel_s(String cancel_s) {
        this.cancel_s = cancel_s;
    }

    public String getCancel_x() {
        return cancel_x;
    }

    public void setCancel_x(String cancel_x) {
        this.cancel_x = cancel_x;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
