/*
 * List screen started with a title and a type string. onCreate only sets the title, and type stays
 * in the intent for others to read.
 */
package com.teltavik.reading.ui.mime.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ListDetailActivity extends Activity {
    /**
     * Callers use this to put the two extras; onCreate reads "title" back under the same key.
     */
    public static void startActivity(Context context, String title, String type) {
        context.startActivity(new Intent(context, ListDetailActivity.class).putExtra("title", title).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
