/*
 * Shows the bookshelf tab, a four-column grid of the books returned by the presenter's
 * getBookMarkList. The grid is reloaded on every resume. Tapping a book opens the reader for a
 * local import that has a download path, and the detail screen by id otherwise. The add button
 * opens a two-entry popup: P1 leads to local-file import behind a storage permission request, and
 * P2 leads to Wi-Fi transfer.
 */
package com.teltavik.reading.ui.mime.main.fra;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.teltavik.reading.R;
import com.teltavik.reading.databinding.FraMainThreeBinding;
import com.teltavik.reading.entitys.NovelEntity;
import com.teltavik.reading.ui.adapter.BookAdapter;
import com.teltavik.reading.ui.mime.detail.BookDetailActivity;
import com.teltavik.reading.ui.mime.localfile.LocalFileActivity;
import com.teltavik.reading.ui.mime.read.ReadActivity;
import com.teltavik.reading.ui.mime.search.SearchActivity;
import com.teltavik.reading.ui.mime.transfer.TransferActivity;
import com.teltavik.reading.utils.VTBStringUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, ThreeMainFragmentContract.Presenter> implements ThreeMainFragmentContract.View {
    private BookAdapter bookAdapter;
    private SingleSelectedPop pop;
    /**
     * Popup entries, built once in initPop. The click handler matches their keys P1 and P2, so the
     * keys here and in onClickCallback must agree.
     */
    private List<SingleSelectedEntity> list;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        // The presenter is created here, before onResume first calls getBookMarkList on it.
        createPresenter(new ThreeMainFragmentPresenter(this, mContext));
        bookAdapter = new BookAdapter(mContext, null, R.layout.item_book);
        binding.ry.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        binding.ry.setAdapter(bookAdapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(16));
        // The popup and its entries are built once per view and reused on every add tap.
        initPop();
    }

    private void initPop() {
        pop = new SingleSelectedPop(mContext);
        list = new ArrayList<>();
        list.add(new SingleSelectedEntity("P1", "本地导入"));
        list.add(new SingleSelectedEntity("P2", "WI-FI传书"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on each resume, not once in initView. Books imported or removed on
        // other screens then show when the tab comes back.
        presenter.getBookMarkList();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    @Override
    public void bindEvent() {
        binding.search.setOnClickListener(this);
        binding.add.setOnClickListener(this);
        bookAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<NovelEntity>() {
            @Override
            public void onItemClick(View view, int position, NovelEntity o) {
                // getType must not be null here, because equals is called on it. Rows inserted by
                // the home presenter carry an empty string and take the else branch.
                if (o.getType().equals("本地")) {
                    if (!StringUtils.isEmpty(o.getDownload_url())) {
                        // A local book with a download path opens straight in the reader by that
                        // path. One without a path falls back to the detail screen like any other
                        // book.
                        ReadActivity.startActivity(mContext, o.getDownload_url());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", o.get_id());
                        skipAct(BookDetailActivity.class, bundle);
                    }

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", o.get_id());
                    skipAct(BookDetailActivity.class, bundle);
                }

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.search:
                skipAct(SearchActivity.class);
                break;
            case R.id.add:
                // null is passed as the third argument. Each selection arrives as the
                // SingleSelectedEntity picked from list, so the cast below relies on list holding
                // only that type.
                pop.showPop(view, list, null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object object) {
                        SingleSelectedEntity entity = (SingleSelectedEntity) object;
                        if (entity.getKey().equals("P1")) {
                            // Both storage permissions are requested behind a confirm prompt.
                            // LocalFileActivity opens with status insert only when every requested
                            // permission is granted, and a refusal does nothing.
                            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(getActivity(), true, true,
                                    "", "当前功能需要使用存储权限和相机权限,点击确定获取",
                                    true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                                        @Override
                                        public void requestResult(boolean isAllGranted) {
                                            if (isAllGranted) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("status", "insert");
                                                skipAct(LocalFileActivity.class, bundle);
                                            }
                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                            .WRITE_EXTERNAL_STORAGE);

                        } else if (entity.getKey().equals("P2")) {
                            skipAct(TransferActivity.class);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBookMarkList(List<NovelEntity> listAda) {
        if (listAda != null) {
            // An empty list shows the error text and a non-empty one hides it. A null list changes
            // neither the text nor the grid.
            if (listAda.size() <= 0) {
                binding.tvError.setVisibility(View.VISIBLE);
            } else {
                binding.tvError.setVisibility(View.GONE);
            }
            // The grid gets the new rows only after the error text's visibility has been set from
            // the same list.
            bookAdapter.addAllAndClear(listAda);
        }
    }
}
