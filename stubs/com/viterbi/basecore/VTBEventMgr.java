// Stand-in for the maker's ad and statistics SDK, served nowhere: it shows no ads.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();
    private boolean personalType = true;

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }

    /**
     * Empty in this stub, as is statEventExpress, so nothing is recorded or shown.
     */
    public void statEventTab(Activity activity, String page) {
    }

    public void statEventExpress(Activity activity, ViewGroup container) {
    }

    public void statEventPersonalType(Activity activity, boolean personal) {
        personalType = personal;
    }

    public boolean isPersonalType() {
        return personalType;
    }
}
