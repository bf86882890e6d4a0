/*
 * Converts between license-plate colour codes and their display names. Four constants carry the
 * codes "1" to "4", and both lookups scan them in declaration order with case-sensitive equals.
 * Null, empty or unmatched input gives "".
 */
package com.jy.logistics.bean.a_enum;

import android.text.TextUtils;

/**
 * 车牌颜色
 *
 */
public enum LicensePlateNoColorEnum {
    BLUE("1","蓝牌"),
    YELLOW("2","黄牌"),
    GREEN("3","绿牌"),
    WHITE("4","白牌")
    ;

    private final String type;
    private final String name;

    LicensePlateNoColorEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * 通过type返回name
     *
     * @param type
     * @return
     */
    public static String getNameFromType(String type) {
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the loop.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        for (LicensePlateNoColorEnum hygyE : LicensePlateNoColorEnum.values()) {
            if (type.equals(hygyE.getType())) {
                return hygyE.getName();
            }
        }
        // For example, "4" returns WHITE's name, while "5" or "04" matches nothing and returns "".
        return "";
    }

    /**
     * 通过name返回type
     * @param name
     * @return
     */
    public static String getTypeFromName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        for (LicensePlateNoColorEnum hygyE : LicensePlateNoColorEnum.values()) {
            if (name.equals(hygyE.getName())) {
                return hygyE.getType();
            }
        }
        return "";
    }
    private String getType() {
        return type;
    }

    private String getName() {
        return name;
    }
}
