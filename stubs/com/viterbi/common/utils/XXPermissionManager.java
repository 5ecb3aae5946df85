// Stand-in for the maker's common library, served nowhere.
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class XXPermissionManager {
    public interface PermissionListener {
        void requestResult(boolean isAllGranted);
    }

    /**
     * This stub shows no prompt and requests nothing; it only reports whether all permissions are
     * already granted.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Activity activity, boolean prompt, boolean confirm, String title,
            String message, boolean showSettings, String permissionsPrompt, PermissionListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        listener.requestResult(granted);
    }
}
