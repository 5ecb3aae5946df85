package com.teltavik.reading.ui.mime.transfer;

import android.app.Activity;

/** Opens under its title from the manifest. */
public class TransferActivity extends Activity {
}
