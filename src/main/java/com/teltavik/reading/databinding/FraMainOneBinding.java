package com.teltavik.reading.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Written as data binding would generate it; BaseFragment binds the fields by view id. */
public class FraMainOneBinding {
    public TextView search, tab1, tab2, tab3, tab4, title1, author, content, view;
    public View cl;
    public ImageView iv;
    public RecyclerView ryHot, ryMore;
    public FrameLayout container5;

    /** The layout's onClickListener variable: search, tab1 to tab4 and cl call it. */
    public void setOnClickListener(View.OnClickListener listener) {
        for (View clickable : new View[]{search, tab1, tab2, tab3, tab4, cl}) {
            clickable.setOnClickListener(listener);
        }
    }
}
