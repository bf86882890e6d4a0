/*
 * Holds no count or data despite its name; the type alone signals.
 */
package com.jy.logistics.msg;

public class JiangXiJiaoHaoRedPointCount {
    public JiangXiJiaoHaoRedPointCount() {
    }
}
