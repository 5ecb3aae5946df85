package com.teltavik.reading.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fra_main_one, which BaseFragment binds by id, and the layout's click variable. */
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
