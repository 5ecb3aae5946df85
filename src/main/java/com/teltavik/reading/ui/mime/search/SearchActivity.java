package com.teltavik.reading.ui.mime.search;

import android.app.Activity;

/** Opens under its title from the manifest. */
public class SearchActivity extends Activity {
}
