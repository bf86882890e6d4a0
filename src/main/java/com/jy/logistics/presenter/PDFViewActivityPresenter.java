/*
 * Presenter for the PDF view activity; it adds nothing beyond what BasePresenter supplies.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.PDFViewActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.PDFViewActivityContract;

public class PDFViewActivityPresenter extends BasePresenter<PDFViewActivity> implements PDFViewActivityContract.Presenter {

}
