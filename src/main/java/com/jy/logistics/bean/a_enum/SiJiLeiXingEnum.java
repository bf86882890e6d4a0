/*
 * Converts between int driver-type codes 0 to 2 and their display names using two linear scans
 * over values(). The name lookup returns "" for an unknown code. The code lookup returns 0 when
 * the name is empty, null or unmatched.
 */
package com.jy.logistics.bean.a_enum;

import android.text.TextUtils;

/**
 * 司机类型 （0：自有 1：外部 2：自提）
 *
 */
public enum SiJiLeiXingEnum {
    ZI_YOU(0,"自有"),
    WAI_BU(1,"外部"),
    ZI_TI(2,"自提"),
    ;

    private final int type;
    private final String name;

    SiJiLeiXingEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * 通过type返回name
     *
     * @param type
     * @return
     */
    public static String getNameFromType(int type) {
        if (TextUtils.isEmpty(type + "")) {
            return "";
        }
        // Compared with int ==. For example, 1 yields WAI_BU's name, and -1 or 3 yield "".
        for (SiJiLeiXingEnum hygyE : SiJiLeiXingEnum.values()) {
            if (type == hygyE.getType()) {
                return hygyE.getName();
            }
        }
        return "";
    }

    /**
     * 通过name返回type
     *
     * @param name
     * @return
     */
    public static int getTypeFromName(String name) {
        // TextUtils.isEmpty covers null too, so equals is never called on a null name.
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        for (SiJiLeiXingEnum hygyE : SiJiLeiXingEnum.values()) {
            if (name.equals(hygyE.getName())) {
                return hygyE.getType();
            }
        }
        // Unmatched names reach here and get 0.
        return 0;
    }

    private int getType() {
        return type;
    }

    private String getName() {
        return name;
    }
}
