/*
 * Carries one forman string, set by the constructor and replaceable through the setter. Order also
 * has a String field with this name.
 */
package com.dalsarel.huangdachui2.entity;

public class GongZhongEvent {

    private String forman;

    public GongZhongEvent(String forman) {
        this.forman = forman;
    }

    public String getForman() {
        return forman;
    }

    public void setForman(String forman) {
        this.forman = forman;
    }
}
