/*
 * Bare activity, with no layout, that the home and shelf search boxes open.
 */
package com.teltavik.reading.ui.mime.search;

import android.app.Activity;

public class SearchActivity extends Activity {
}
