package com.teltavik.reading.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fra_main_three, one field a view id in camelCase; BaseFragment binds them. */
public class FraMainThreeBinding {
    public TextView search, add, tvError;
    public RecyclerView ry;
}
