/*
 * Declares empty Model, View and Presenter interfaces for the home screen, with no methods.
 */
package com.jy.logistics.contract.weihua_menwei;

public interface WeiHuaMenWeiHomeActivityContract {

    interface Model {

    }

    interface View {

    }

    interface Presenter {

    }
}
