/*
 * Profile tab views, one per id spelled as the field name in snake_case, such as tv_cache.
 */
package com.teltavik.reading.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

public class FraMainMyBinding {
    public View llMineMessage, llMineAboutUs, llMineYinsi, llMineCollection, llMineClear, llMineTiaokuan;
    public TextView tvCache;
    public Switch stGxh;
}
