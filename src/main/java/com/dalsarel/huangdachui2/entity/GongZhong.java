/*
 * Trade type. The static map turns trade codes into string resource ids and is read by
 * OrderAdapter and GeRenZhongXinActivity. Instances pair an icon, a label resource and a code with
 * a selected flag, so a list of trades can track what the user picked.
 */
package com.dalsarel.huangdachui2.entity;

import com.dalsarel.huangdachui2.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 工种
 */
public class GongZhong {
    /**
     * 工种编码 → 工种名称的字符串资源
     */
    public static Map<String, Integer> map = new HashMap<>();

    static {
        map.put("10", R.string.fabuyonggong_6);
        map.put("20", R.string.fabuyonggong_7);
        map.put("30", R.string.fabuyonggong_8);
        map.put("40", R.string.fabuyonggong_9);
        map.put("50", R.string.fabuyonggong_10);
        map.put("60", R.string.fabuyonggong_11);
    }

    private int iconId;
    private int stringId;
    private String id;
    private boolean selected;

    public GongZhong(int iconId, int stringId, String id) {
        this.iconId = iconId;
        this.stringId = stringId;
        this.id = id;
    }

    public int getIconId() {
        return iconId;
    }

    public int getStringId() {
        return stringId;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
