package com.jy.logistics.contract.weihua_menwei;

/**
 * View has the outcome callbacks and Presenter the submit; Model is empty.
 */
public interface JinChuChangDengJiActivityContract {

    interface Model {

    }

    interface View {
        /**
         * Neither callback takes an argument, so the view learns only the outcome.
         */
        void setSuccess();
        void setFailed();
    }

    interface Presenter {
        void submit(String accessId, String baseOrganize, String logisticsDelivbillH, String licensePlateNo, String liftingType, String reason);

    }
}
