/*
 * Converts between fuel-type codes "1" to "3" and their display names. Both static lookups scan
 * values() in declaration order with exact equals. Empty, null or unknown input returns "" instead
 * of throwing.
 */
package com.jy.logistics.bean.a_enum;

import android.text.TextUtils;

/**
 * 燃料类型枚举
 *
 */
public enum FuelTypeShenLengEnum {
    GASOLINE("1","汽油"),
    DIESEL_FUEL("2","柴油"),
    NATURAL_GAS("3","天然气"),
    ;

    private final String type;
    private final String name;

    FuelTypeShenLengEnum(String type, String name) {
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
        // A null or empty code returns "" at once, so the loop never calls equals on null.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        for (FuelTypeShenLengEnum hygyE : FuelTypeShenLengEnum.values()) {
            if (type.equals(hygyE.getType())) {
                return hygyE.getName();
            }
        }
        return "";
    }

    /**
     * 通过name返回type
     * @param name
     * @return
     */
    public static String getTypeFromName(String name) {
        // For example, passing DIESEL_FUEL's display name returns "2", while any spelling that
        // differs by even one character falls through to "".
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        for (FuelTypeShenLengEnum hygyE : FuelTypeShenLengEnum.values()) {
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
