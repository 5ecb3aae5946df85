/*
 * Shelf tab views: search, add, tv_error and the ry book list.
 */
package com.teltavik.reading.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FraMainThreeBinding {
    public TextView search, add, tvError;
    public RecyclerView ry;
}
