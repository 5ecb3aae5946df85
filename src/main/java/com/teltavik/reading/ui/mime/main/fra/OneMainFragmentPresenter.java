/*
 * Supplies the home tab's data. queryJson fetches a descriptor from a fixed endpoint. If its code
 * matches the accepted value, the descriptor's data is passed as a URL to getJson, which downloads
 * a novel array, blanks each type, inserts the rows and notifies the view. getMust, getHotList and
 * getMoreList read the first 1, 3 or 20 rows on an IO thread and deliver them on the main thread.
 * All four paths share the one NovelDao taken in the constructor.
 */
package com.teltavik.reading.ui.mime.main.fra;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.teltavik.reading.dao.MyDatabase;
import com.teltavik.reading.dao.NovelDao;
import com.teltavik.reading.entitys.NovelEntity;
import com.teltavik.reading.entitys.VtbBaseResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class OneMainFragmentPresenter extends BaseCommonPresenter<OneMainFragmentContract.View> implements OneMainFragmentContract.Presenter{
    private NovelDao dao;
    public OneMainFragmentPresenter(OneMainFragmentContract.View view, Context context) {
        super(view);
        dao = MyDatabase.getInstance(context).getNovelDao();
    }

    @Override
    public void queryJson() {
        // The response arrives as an untyped object. Turning it back into JSON with Gson lets it
        // be mapped onto VtbBaseResult.
        newMyConsumer(mApiWrapper.commonRequest_get_object("http://resource.example/data/getOssUrlByDataId?dataId=NGRTRSZQ986676658365018112"), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                VtbBaseResult bean = mGson.fromJson(mGson.toJson(o),VtbBaseResult.class);
                // Only code 10000 leads to the second download. Any other code shows the server
                // message, or a fixed fallback text when that message is empty.
                if (bean.getCode() == 10000) {
                    getJson(bean.getData().toString());
                }else {
                    ToastUtils.showShort(StringUtils.isEmpty(bean.getMsg())?"数据请求失败,请重新打开app":bean.getMsg());
                }
            }

            @Override
            public void onError(APIException ex) {
                super.onError(ex);

            }
        });
    }
    public void getJson(String url){
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                // A second JSON round trip with a TypeToken turns the untyped response into a
                // NovelEntity list.
                List<NovelEntity> list = mGson.fromJson(mGson.toJson(o),  new TypeToken<List<NovelEntity>>(){}.getType());
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Every downloaded row gets an empty type. ThreeMainFragment compares the
                        // type with a fixed string to choose the reader, so these rows always open
                        // the detail screen there.
                        list.get(i).setType("");
                    }
                    dao.insert(list);
                    // A null or empty download inserts nothing and never calls queryJsonSuccess,
                    // so the tab's lists stay empty.
                    view.queryJsonSuccess();
                }
            }
            @Override
            public void onError(APIException ex) {
                super.onError(ex);
            }
        });
    }

    @Override
    public void getMust() {
        // just(1) only starts the chain. subscribeOn moves the DAO query in map to an IO thread,
        // and observeOn returns the list to the main thread before onNext touches the view.
        Observable.just(1).map(new Function<Integer, List<NovelEntity>>() {
            @Override
            public List<NovelEntity> apply(Integer integer) throws Exception {
                return dao.queryLimit(1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<NovelEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(List<NovelEntity> value) {
                // If the presenter no longer holds a view, the result is dropped.
                if (view != null){
                    view.showMust(value.get(0));
                }
            }
            @Override
            public void onError(Throwable e) {
                Log.e("-----error", e.getLocalizedMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getHotList() {
        // Same pipeline as getMust, with a limit of 3 rows for the hot list.
        Observable.just(1).map(new Function<Integer, List<NovelEntity>>() {
            @Override
            public List<NovelEntity> apply(Integer integer) throws Exception {
                return dao.queryLimit(3);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<NovelEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(List<NovelEntity> value) {
                if (view != null){
                    view.showHotList(value);
                }
            }
            @Override
            public void onError(Throwable e) {
                Log.e("-----error", e.getLocalizedMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getMoreList() {
        // Same pipeline again, with 20 rows for the four-column grid.
        Observable.just(1).map(new Function<Integer, List<NovelEntity>>() {
            @Override
            public List<NovelEntity> apply(Integer integer) throws Exception {
                return dao.queryLimit(20);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<NovelEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(List<NovelEntity> value) {
                if (view != null){
                    view.showMoreList(value);
                }
            }
            @Override
            public void onError(Throwable e) {
                Log.e("-----error", e.getLocalizedMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
