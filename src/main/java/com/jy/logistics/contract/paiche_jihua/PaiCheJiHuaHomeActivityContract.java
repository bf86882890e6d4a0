/*
 * Declares empty View, Model and Presenter interfaces, so implementers owe no methods.
 */
package com.jy.logistics.contract.paiche_jihua;

public interface PaiCheJiHuaHomeActivityContract {
    interface View {

    }

    interface Model {

    }

    interface Presenter {

    }
}
