/*
 * Bare activity, with no layout, that the home tab's tab2 opens.
 */
package com.teltavik.reading.ui.mime.classification;

import android.app.Activity;

public class ClassificationActivity extends Activity {
}
