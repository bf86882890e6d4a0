/*
 * Presenter for the recognize result activity; it adds nothing to BasePresenter and makes no
 * requests of its own.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.RecognizeResultActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.RecognizeResultActivityContract;

public class RecognizeResultActivityPresenter extends BasePresenter<RecognizeResultActivity> implements RecognizeResultActivityContract.Presenter {

}
