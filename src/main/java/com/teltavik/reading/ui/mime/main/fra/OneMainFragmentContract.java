/*
 * Pairs the home tab's view and presenter. queryJson seeds the local table and answers with
 * queryJsonSuccess. getMust, getHotList and getMoreList each answer through the matching show
 * method.
 */
package com.teltavik.reading.ui.mime.main.fra;

import com.teltavik.reading.entitys.NovelEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface OneMainFragmentContract {
    interface View extends BaseView {
        void queryJsonSuccess();
        void showMust(NovelEntity entity);
        void showHotList(List<NovelEntity> listAda);
        void showMoreList(List<NovelEntity> listAda);
    }

    interface Presenter extends BasePresenter {
        void queryJson();
        void getMust();
        void getHotList();
        void getMoreList();
    }
}
