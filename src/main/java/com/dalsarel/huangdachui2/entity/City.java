/*
 * City entry read from JSON; sorting a list of City orders it by the name_s_en string.
 */
package com.dalsarel.huangdachui2.entity;

/**
 * 籍贯城市，按 name_s_en 排序
 */
public class City implements Comparable<City> {
    private String id;
    private String name;
    private String name_s_en;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_s_en() {
        return name_s_en;
    }

    @Override
    public int compareTo(City city) {
        // Plain String comparison, so the order is case-sensitive and follows character codes.
        return name_s_en.compareTo(city.name_s_en);
    }
}
