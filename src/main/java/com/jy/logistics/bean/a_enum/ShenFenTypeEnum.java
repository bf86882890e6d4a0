/*
 * Converts between int type codes 1 to 3 and their display names. getNameFromType returns "" when
 * no constant has the given code. getTypeFromName returns 0 for an empty or unknown name, and no
 * constant here uses 0, so 0 always means no match.
 */
package com.jy.logistics.bean.a_enum;

import android.text.TextUtils;

/**
 * 类型：1.化工车、2.化肥车、3.气体车
 *
 */
public enum ShenFenTypeEnum {
    HUA_GONG(1,"化工"),
    HUA_FEI(2,"化肥"),
    QI_TI(3,"气体"),
    ;

    private final int type;
    private final String name;

    ShenFenTypeEnum(int type, String name) {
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
        // Matching uses int ==, so for example 2 returns HUA_FEI's name, and 0 or 4 fall through
        // to "".
        for (ShenFenTypeEnum hygyE : ShenFenTypeEnum.values()) {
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
        // Null or "" skips the loop and gives 0, the same result as a name that matches nothing.
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        for (ShenFenTypeEnum hygyE : ShenFenTypeEnum.values()) {
            if (name.equals(hygyE.getName())) {
                return hygyE.getType();
            }
        }
        return 0;
    }

    private int getType() {
        return type;
    }

    private String getName() {
        return name;
    }
}
