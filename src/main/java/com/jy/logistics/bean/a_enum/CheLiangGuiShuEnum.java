/*
 * Converts between vehicle-ownership codes and their display names. Each static lookup scans
 * values() in declaration order and compares with exact, case-sensitive equals. Only the codes
 * "0", "1" and "3" are defined, and any other input yields "".
 */
package com.jy.logistics.bean.a_enum;

import android.text.TextUtils;

/**
 * 车辆归属枚举
 *
 */
public enum CheLiangGuiShuEnum {
    ZI_YOU("0","自有"),
    CHENG_YUN("1","承运"),
    ZI_TI("3","自提"),
    ;

    private final String type;
    private final String name;

    CheLiangGuiShuEnum(String type, String name) {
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
        // TextUtils.isEmpty is true for both null and "", so a null code returns "" here before
        // equals could be called on it.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        for (CheLiangGuiShuEnum hygyE : CheLiangGuiShuEnum.values()) {
            if (type.equals(hygyE.getType())) {
                return hygyE.getName();
            }
        }
        // For example, "2" matches none of the three constants and ends here with "".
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
        for (CheLiangGuiShuEnum hygyE : CheLiangGuiShuEnum.values()) {
            if (name.equals(hygyE.getName())) {
                return hygyE.getType();
            }
        }
        // Because the getters are private, these two lookups are the only way outside code can
        // read a constant's code or name.
        return "";
    }
    private String getType() {
        return type;
    }

    private String getName() {
        return name;
    }
}
