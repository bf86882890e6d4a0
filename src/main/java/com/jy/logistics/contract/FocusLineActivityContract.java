/*
 * Declares a Presenter with six operations over focus lines and a voice state, and a View with six
 * callbacks beyond BaseView. These are a list setter, three parameterless success callbacks for
 * add, delete and update, a voice-state setter and a voice-update success callback.
 */
package com.jy.logistics.contract;

import com.jy.logistics.base.BaseView;
import com.jy.logistics.bean.FocusLineListBean;

import java.util.HashMap;
import java.util.List;

public interface FocusLineActivityContract {

    interface Model {

    }

    interface View  extends BaseView {
        /**
         * Receives FocusLineListBean elements directly, not a nested ListBean type.
         */
        void setFocusLineList(List<FocusLineListBean> list);

        void addFocusLineSuccess();

        void delFocusLineSuccess();

        void updateFocusLineSuccess();

        void setVoiceState(String voice_state);

        void updateVoiceStateSuccess();
    }

    interface Presenter {
        void getFocusLineList();

        /**
         * Takes a HashMap of String keys to String values; this interface does not fix which keys
         * are expected.
         */
        void addFocusLine(HashMap<String, String> params);

        void updateFocusLine(HashMap<String, String> params);

        /**
         * Deletion needs only the String id, unlike add and update, which take a whole parameter
         * map.
         */
        void delFocusLine(String id);

        void getVoice(String userId);

        void updateVoice(String userId);

    }

}
