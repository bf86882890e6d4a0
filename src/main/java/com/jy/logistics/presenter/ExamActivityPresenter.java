/*
 * Drives an exam screen: getDetail loads a paper's questions for ExamActivity, and submit sends
 * answered questions back. submit takes a list of the same Record type that getDetail delivers,
 * copies each record into an ExamSubmitBean and posts the result as JSON. Both calls toast the
 * error message on failure.
 */
package com.jy.logistics.presenter;

import com.jy.logistics.activity.ExamActivity;
import com.jy.logistics.base.BasePresenter;
import com.jy.logistics.bean.ExamDetailBean;
import com.jy.logistics.bean.ExamSubmitBean;
import com.jy.logistics.contract.ExamActivityContract;
import com.jy.logistics.net.HttpCallBack;
import com.jy.logistics.net.NetExceptionHandle;
import com.jy.logistics.net.RetrofitManager;
import com.jy.logistics.util.toast.EToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamActivityPresenter extends BasePresenter<ExamActivity> implements ExamActivityContract.Presenter {
    @Override
    public void getDetail(String paperId) {
        // Here the paper id travels as a query parameter of a GET, not as a path segment.
        Map<String, String> params = new HashMap<>();
        params.put("paperId", paperId);
        RetrofitManager.getRetrofitManager().get(mView, this, "eduction/eduPaper/getPaperQuestionList", params, new HttpCallBack<ExamDetailBean>() {
            @Override
            public void onSuccess(ExamDetailBean data) {
                mView.setDetail(data.getRecords());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    public void submit(long examTime, String paperId, List<ExamDetailBean.Record> records) {
        // examTime is boxed to a Long and sent as a JSON number next to the paper id.
        Map<String, Object> params = new HashMap<>();
        params.put("examTime", examTime);
        params.put("paperId", paperId);
        // If copying the records throws, for example because records is null, the stack trace is
        // printed and the request is still posted, only without questionAnswerList.
        try {
            List<ExamSubmitBean> list = new ArrayList<>();
            // Each record yields one entry, kept in order; the question id is read through
            // getQuestionid and the mark is sent as questionMark, while the other fields keep
            // their names.
            for (ExamDetailBean.Record record : records) {
                ExamSubmitBean bean = new ExamSubmitBean();
                bean.setAnswer(record.getAnswer());
                bean.setQuestionId(record.getQuestionid());
                bean.setQuestionMark(record.getMark());
                bean.setQuestionType(record.getQuestionType());
                bean.setStudentAnswer(record.getStudentAnswer());
                list.add(bean);
            }
            params.put("questionAnswerList", list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "eduction/eduPaper/commitPaper", params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The reply body reaches the view as a plain string.
                mView.setSuccess(s);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                EToastUtils.show(error.getMessage());
            }
        });
    }
}
