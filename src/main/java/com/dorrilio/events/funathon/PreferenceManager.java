/*
 * Process-wide singleton over a private SharedPreferences file, storing two things per event: a
 * number and an opened flag. The first getInstance call fixes the context used; later calls ignore
 * their argument.
 */
package com.dorrilio.events.funathon;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private static PreferenceManager mPrefMgr = null;
    private SharedPreferences mPrefs;

    /**
     * Flag keys are this prefix plus the event number, while the numeric value uses the bare
     * number as its key, so the two never collide.
     */
    private static final String PREF_EVENT ="Event-";
    private static final String PREF_NAME ="Zest";

    private PreferenceManager(Context context) {
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceManager getInstance(Context context) {
        if(mPrefMgr == null) {
            mPrefMgr = new PreferenceManager(context);
        }
        return mPrefMgr;
    }

    public int getPrefEvent(int eventNo) {
        // Returns 0 when nothing has been stored for the event.
        return mPrefs.getInt(Integer.toString(eventNo), 0);
    }

    public void setPrefEvent(int eventNo, int timeTaken) {
        // commit writes synchronously and waits until the value is stored.
        mPrefs.edit().putInt(Integer.toString(eventNo), timeTaken).commit();
    }

    // true once the event has been unlocked with its code
    public boolean getPrefEventLockedStatus(int eventNo) {
        String prefName = PREF_EVENT +eventNo;
        return mPrefs.getBoolean(prefName, false);
    }

    public void setPrefEventLockedStatus(int eventNo, boolean status) {
        String prefName = PREF_EVENT+ eventNo;
        mPrefs.edit().putBoolean(prefName, status).commit();
    }
}
