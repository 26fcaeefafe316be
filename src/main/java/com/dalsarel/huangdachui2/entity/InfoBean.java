/*
 * Logged-in user filled by Gson from the login reply's vo. GeRenZhongXinActivity reads id,
 * now_city, now_area and forman from it. Setters exist only for password, forman, now_area and
 * now_city; the other fields are read-only here.
 */
package com.dalsarel.huangdachui2.entity;

/**
 * 登录用户，以 JSON 存在 userSP "user"
 */
public class InfoBean {
    private String id;
    private String phone;
    private String password;
    /**
     * Comma-separated trade codes, such as "10,30,", matched against GongZhong.map.
     */
    private String forman;
    private String now_area;
    private String now_city;
    private String pic;
    private String truename;
    private String thetype;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getForman() {
        return forman;
    }

    public void setForman(String forman) {
        this.forman = forman;
    }

    public String getNow_area() {
        return now_area;
    }

    public void setNow_area(String now_area) {
        this.now_area = now_area;
    }

    public String getNow_city() {
        return now_city;
    }

    public void setNow_city(String now_city) {
        this.now_city = now_city;
    }

    public String getPic() {
        return pic;
    }

    public String getTruename() {
        return truename;
    }

    public String getThetype() {
        return thetype;
    }
}
