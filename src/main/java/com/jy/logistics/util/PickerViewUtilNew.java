/*
 * Works like the single-column picker flow in PickerViewUtil, but over OptionsBaseBean items: on
 * confirm, the callback receives the chosen bean's getId() and getItem() values plus its index.
 * Companion.SuccessCall adapts PositionCallBack so that callers can implement getTimeStr instead
 * of execEvent.
 */
package com.jy.logistics.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jy.logistics.bean.OptionsBaseBean;

import java.util.List;

/**
 * 单级选项选择器
 */
public class PickerViewUtilNew {
    private  Context context;
    public PickerViewUtilNew(Context context){
        this.context = context;
    }
    public void showOptionPickerView(String title, final List<OptionsBaseBean> optionPickerList, final PositionCallBack CallBack) {
        OptionsPickerView opv = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            // Only options1 is used, so id and item both come from the same list entry at that
            // index.
            CallBack.execEvent(optionPickerList.get(options1).getId(),optionPickerList.get(options1).getItem(),options1);
        })
                .setContentTextSize(21)
                .setTitleText(title)
                .build();
        opv.show();
        opv.setPicker(optionPickerList);//一级选择器
        opv.setSelectOptions(0);
    }
    //可设置对话框模式
    public void showOptionPickerView(String title, final List<OptionsBaseBean> optionPickerList,final Boolean isShowPop, final PositionCallBack CallBack) {
        // Differs from the overload above only in passing isShowPop to isDialog.
        OptionsPickerView opv = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            CallBack.execEvent(optionPickerList.get(options1).getId(),optionPickerList.get(options1).getItem(),options1);
        })
                .setContentTextSize(21)
                .setTitleText(title)
                .isDialog(isShowPop)//设置对话框模式
                .build();
        opv.show();
        opv.setPicker(optionPickerList);//一级选择器
        opv.setSelectOptions(0);
    }
    public interface PositionCallBack {
        void execEvent(String id,String item,int position);
    }
    public static class Companion {
        public interface SuccessCall extends PositionCallBack {
            void getTimeStr(String select, String content, int position);
            /**
             * Forwards id, item and position unchanged and in the same order. Because execEvent
             * has a default here, getTimeStr is the only abstract method, so a SuccessCall can be
             * written as a lambda.
             */
            default void execEvent(String id, String item, int position) { getTimeStr(id, item, position); }
        }
    }
}
