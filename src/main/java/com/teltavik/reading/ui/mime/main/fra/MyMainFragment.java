/*
 * Builds the profile tab. It shows the current cache size, reports the personalization switch to
 * the event manager, and sends each row tap to feedback, about, privacy, terms, the saved-books
 * list or a cache-clearing confirmation. initView fills the cache label and wires the switch.
 * bindEvent registers the fragment itself as click listener for six rows, and onClickCallback
 * picks the action by view id.
 */
package com.teltavik.reading.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.teltavik.reading.R;
import com.teltavik.reading.common.App;
import com.teltavik.reading.databinding.FraMainMyBinding;
import com.teltavik.reading.ui.mime.list.ListDetailActivity;
import com.teltavik.reading.utils.CacheUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        try {
            // getTotalCacheSize can throw. On failure the label keeps its layout text and only a
            // stack trace is printed, so the tab still opens.
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state, and each toggle is passed on as is. The fragment
                // stores nothing about the choice itself.
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(), b);
            }
        });
    }


    @Override
    public void bindEvent() {
        // Every row registered here needs a matching case in onClickCallback. A registered id with
        // no case is ignored without any message.
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        binding.llMineCollection.setOnClickListener(this);
        binding.llMineClear.setOnClickListener(this);
        binding.llMineTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // The privacy screen gets its type from the name of the PRIVACY enum constant,
                // plus display names and the channel and privacy values from App. The terms case
                // below sends app_terms in place of channelType and app_privacy.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "书痴");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
                break;
            case R.id.ll_mine_collection:
                // Opens the shared list screen with a title and the type string "4".
                // ListDetailActivity, not this fragment, gives the string its meaning.
                ListDetailActivity.startActivity(mContext, "书本收藏", "4");
                break;
            case R.id.ll_mine_clear:
                DialogUtil.showConfirmRreceiptDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // Runs only after the user confirms. The label is then set directly to 0KB
                        // and is not recomputed with getTotalCacheSize.
                        CacheUtils.clearAllCache(mContext);
                        ToastUtils.showShort("已清除缓存");
                        binding.tvCache.setText("0KB");

                    }

                    // Cancelling leaves both the cache and the label unchanged.
                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent2.putExtra("replayCompanyName", "Example Co.");
                intent2.putExtra("replayAppName", "书痴");
                intent2.putExtra("app_terms", App.APP_TERMS);
                startActivity(intent2);
                break;
        }
    }
}
