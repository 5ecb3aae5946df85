/*
 * Recycler adapter that puts each book's cover, loaded by Glide from imgUrl, and its title into
 * the given item layout, which must have views with the ids iv and title.
 */
package com.teltavik.reading.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teltavik.reading.R;
import com.teltavik.reading.entitys.NovelEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class BookAdapter extends BaseRecylerAdapter<NovelEntity> {
    public BookAdapter(Context context, List<NovelEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(View itemView, NovelEntity item) {
        // into() on the cell's ImageView replaces any earlier Glide request for that view, so a
        // recycled cell does not keep an old cover.
        Glide.with(context).load(item.getImgUrl()).into((ImageView) itemView.findViewById(R.id.iv));
        ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
    }
}
