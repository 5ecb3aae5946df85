/*
 * Bare activity, with no layout, that the home tab's tab1 opens.
 */
package com.teltavik.reading.ui.mime.list;

import android.app.Activity;

public class ListActivity extends Activity {
}
