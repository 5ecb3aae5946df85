/*
 * Drives the home tab: a featured book card, a vertical list of hot books and a four-column grid
 * of more books, all read from the local novel table through the presenter. When the table is
 * empty, initView asks the presenter to download and store the catalog, and the three reads start
 * from queryJsonSuccess. Otherwise the reads start at once. Results come back through showMust,
 * showHotList and showMoreList. Taps on the card or on either list go through skipDetail, which
 * opens the detail screen with the book's id.
 */
package com.teltavik.reading.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.teltavik.reading.R;
import com.teltavik.reading.dao.MyDatabase;
import com.teltavik.reading.databinding.FraMainOneBinding;
import com.teltavik.reading.entitys.NovelEntity;
import com.teltavik.reading.ui.adapter.BookAdapter;
import com.teltavik.reading.ui.adapter.NovelHotAdapter;
import com.teltavik.reading.ui.mime.classification.ClassificationActivity;
import com.teltavik.reading.ui.mime.detail.BookDetailActivity;
import com.teltavik.reading.ui.mime.list.ListActivity;
import com.teltavik.reading.ui.mime.list.ListDetailActivity;
import com.teltavik.reading.ui.mime.search.SearchActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;
import java.util.Random;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, OneMainFragmentContract.Presenter> implements OneMainFragmentContract.View {
    private NovelHotAdapter hotAdapter;
    private BookAdapter moreAdapter;
    /**
     * Book on the featured card. It stays null until showMust receives a non-null book, and the cl
     * click case checks for that.
     */
    private NovelEntity entity;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        // The presenter has to exist before the count check below, because both of its branches
        // call it.
        createPresenter(new OneMainFragmentPresenter(this, mContext));
        // Both adapters start with null data. The show methods fill them later.
        hotAdapter = new NovelHotAdapter(mContext, null, R.layout.item_hot);
        binding.ryHot.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ryHot.setAdapter(hotAdapter);
        binding.ryHot.addItemDecoration(new ItemDecorationPading(10));
        moreAdapter = new BookAdapter(mContext, null, R.layout.item_book);
        // Four columns per row. getMoreList asks for 20 rows, so a full result fills five grid
        // rows.
        binding.ryMore.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        binding.ryMore.setAdapter(moreAdapter);
        binding.ryMore.addItemDecoration(new ItemDecorationPading(16));
        // An empty local database is filled from the remote data first
        if (MyDatabase.getInstance(mContext).getNovelDao().queryCount()==0){
            presenter.queryJson();
        }else {
            presenter.getMust();
            presenter.getHotList();
            presenter.getMoreList();
        }
        // Hands container5 to the event manager's express call each time initView runs.
        VTBEventMgr.getInstance().statEventExpress(getActivity(),binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the first tab on every resume, not only when the view is created.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }

    @Override
    public void bindEvent() {
        // The binding takes one click listener. Passing onClickCallback sends the views that use
        // it into the switch below.
        binding.setOnClickListener(this::onClickCallback);
        moreAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<NovelEntity>() {
            @Override
            public void onItemClick(View view, int position, NovelEntity o) {
                skipDetail(o);
            }
        });
        hotAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<NovelEntity>() {
            @Override
            public void onItemClick(View view, int position, NovelEntity o) {
                skipDetail(o);
            }
        });
    }

    /**
     * Navigation waits for eventFinish, so nothing opens until the event manager calls back. o is
     * non-null, because its id is read inside the callback.
     */
    private void skipDetail(NovelEntity o) {
        VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Bundle bundle = new Bundle();
                bundle.putInt("id", o.get_id());
                skipAct(BookDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.search:
                skipAct(SearchActivity.class);
                break;
            case R.id.tab1:
                skipAct(ListActivity.class);
                break;
            case R.id.tab2:
                skipAct(ClassificationActivity.class);
                break;
            case R.id.tab3:
                // The completed-books and history tabs reuse the list-detail screen. They differ
                // only in the title and the type string passed along.
                ListDetailActivity.startActivity(mContext, "完本", "2");
                break;
            case R.id.tab4:
                ListDetailActivity.startActivity(mContext, "历史", "3");
                break;
            case R.id.cl:
                // Before showMust has delivered a book, entity is null and the tap does nothing.
                if (entity != null) {
                    skipDetail(entity);
                }
                break;
        }
    }

    /**
     * Nothing to hide. The presenter's read-error paths call this, and it leaves the screen as it
     * is.
     */
    @Override
    public void hideLoading() {

    }

    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    if (o.getResultCode() == Activity.RESULT_OK) {
                        Intent data = o.getData();
                    }
                }
            });

    @Override
    public void queryJsonSuccess() {
        // Called once the downloaded catalog has been inserted, so these three reads now find rows
        // in the table.
        presenter.getMust();
        presenter.getHotList();
        presenter.getMoreList();
    }

    @Override
    public void showMust(NovelEntity entity) {
        if (entity != null) {
            this.entity = entity;
            Glide.with(mContext).load(entity.getImgUrl()).into(binding.iv);
            binding.title1.setText(entity.getTitle());
            binding.author.setText("作者：" + entity.getAuthor());
            binding.content.setText(entity.getShownContent());
            // nextInt(99999) returns 0 to 99998, so the count shown ranges from 100000 to 199998.
            // It changes on every showMust call.
            binding.view.setText((new Random().nextInt(99999)+100000)+"在看");
        }
    }

    @Override
    public void showHotList(List<NovelEntity> listAda) {
        // A null list leaves the current rows as they are.
        if (listAda != null) {
            hotAdapter.addAllAndClear(listAda);
        }
    }

    @Override
    public void showMoreList(List<NovelEntity> listAda) {
        if (listAda != null) {
            moreAdapter.addAllAndClear(listAda);
        }
    }
}
