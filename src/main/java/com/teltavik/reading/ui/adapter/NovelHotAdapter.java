/*
 * BookAdapter that also fills in author and synopsis, so its item layout also needs author and
 * content ids.
 */
package com.teltavik.reading.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teltavik.reading.R;
import com.teltavik.reading.entitys.NovelEntity;

import java.util.List;

public class NovelHotAdapter extends BookAdapter {
    public NovelHotAdapter(Context context, List<NovelEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(View itemView, NovelEntity item) {
        // super binds cover and title first; getShownContent then strips the marker line and needs
        // a non-null synopsis.
        super.onBind(itemView, item);
        ((TextView) itemView.findViewById(R.id.author)).setText(item.getAuthor());
        ((TextView) itemView.findViewById(R.id.content)).setText(item.getShownContent());
    }
}
