package com.teltavik.reading.ui.mime.list;

import android.app.Activity;

/** Opens under its title from the manifest. */
public class ListActivity extends Activity {
}
