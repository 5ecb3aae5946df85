/*
 * MVP contract for the shelf tab: the presenter's getBookMarkList loads the books and hands them
 * to the view's showBookMarkList.
 */
package com.teltavik.reading.ui.mime.main.fra;

import com.teltavik.reading.entitys.NovelEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface ThreeMainFragmentContract {
    interface View extends BaseView {
        void showBookMarkList(List<NovelEntity> listAda);
    }

    interface Presenter extends BasePresenter {
        void getBookMarkList();
    }
}
