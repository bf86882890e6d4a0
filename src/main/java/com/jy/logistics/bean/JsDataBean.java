/*
 * Carries one order's payload: an order number, a code, a list of Goods and two lists of picture
 * strings. Every field starts null, and the class is plain storage.
 */
package com.jy.logistics.bean;

import com.alct.mdp.model.Goods;

import java.util.List;

/**
 * Data the web page passes to the JS bridge.
 */
public class JsDataBean {
    private String orderNo;
    private String code;
    /**
     * Goods comes from the com.alct.mdp model package, so this bean ties its callers to that
     * library.
     */
    private List<Goods> goods;
    /**
     * Both picture lists are stored by reference, so changes to the caller's list show up here.
     */
    private List<String> unloadPic;
    private List<String> podPic;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public List<String> getUnloadPic() {
        return unloadPic;
    }

    public void setUnloadPic(List<String> unloadPic) {
        this.unloadPic = unloadPic;
    }

    public List<String> getPodPic() {
        return podPic;
    }

    public void setPodPic(List<String> podPic) {
        this.podPic = podPic;
    }
}
