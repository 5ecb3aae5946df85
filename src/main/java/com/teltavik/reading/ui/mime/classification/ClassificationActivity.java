package com.teltavik.reading.ui.mime.classification;

import android.app.Activity;

/** Opens under its title from the manifest. */
public class ClassificationActivity extends Activity {
}
