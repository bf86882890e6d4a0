/*
 * Carries one shipNo, which the no-argument constructor leaves null until setShipNo is called on
 * it.
 */
package com.jy.logistics.msg;

public class RemoveSettleMsgWeiHuaDialog {
    private String shipNo;

    public RemoveSettleMsgWeiHuaDialog() {
    }

    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }
}
