/*
 * Bare activity, with no layout, that the shelf's second add-menu entry opens.
 */
package com.teltavik.reading.ui.mime.transfer;

import android.app.Activity;

public class TransferActivity extends Activity {
}
