// Stand-in for the maker's common library, served nowhere.
package com.viterbi.common.baseUi;

import android.app.Activity;

/** Opens under its title from the manifest. */
public class FeedbackActivity extends Activity {
}
