/*
 * Shelf presenter: it reads the books of type 本地 on the io scheduler and delivers them to the view
 * on the main thread.
 */
package com.teltavik.reading.ui.mime.main.fra;

import android.content.Context;
import android.util.Log;

import com.teltavik.reading.dao.MyDatabase;
import com.teltavik.reading.dao.NovelDao;
import com.viterbi.common.base.BaseCommonPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ThreeMainFragmentPresenter extends BaseCommonPresenter<ThreeMainFragmentContract.View> implements ThreeMainFragmentContract.Presenter {
    private NovelDao dao;

    public ThreeMainFragmentPresenter(ThreeMainFragmentContract.View view, Context context) {
        super(view);
        // The DAO comes from the shared database, so rows that LocalFileActivity inserts appear on
        // the next load.
        dao = MyDatabase.getInstance(context).getNovelDao();
    }

    @Override
    public void getBookMarkList() {
        // fromCallable runs the query only at subscribe time, and a thrown exception goes to the
        // error branch below.
        Observable.fromCallable(() -> dao.queryByType("本地")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> view.showBookMarkList(value), e -> {
                    Log.e("-----error", e.getLocalizedMessage());
                    // On error no list is delivered, so the view is only told to hide its loading
                    // state.
                    view.hideLoading();
                });
    }
}
