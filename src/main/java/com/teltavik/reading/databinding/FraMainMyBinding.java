package com.teltavik.reading.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

/** The views of fra_main_my, one field a view id in camelCase; BaseFragment binds them. */
public class FraMainMyBinding {
    public View llMineMessage, llMineAboutUs, llMineYinsi, llMineCollection, llMineClear, llMineTiaokuan;
    public TextView tvCache;
    public Switch stGxh;
}
