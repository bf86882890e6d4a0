package com.jy.logistics.presenter;

import com.jy.logistics.activity.MessageDetailActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.contract.MessageDetailActivityContract;

/**
 * 消息详情
 * Presenter
 */
public class MessageDetailActivityPresenter extends BasePresenter<MessageDetailActivity> implements MessageDetailActivityContract.Presenter{
}
