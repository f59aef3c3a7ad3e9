package com.dorrilio.events.funathon;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** PreferenceManager keeps the first context it is given; each test starts from a fresh one. */
final class FreshPreferences {
    private FreshPreferences() {
    }

    static PreferenceManager get() throws Exception {
        Field instance = PreferenceManager.class.getDeclaredField("mPrefMgr");
        instance.setAccessible(true);
        instance.set(null, null);
        return PreferenceManager.getInstance(RuntimeEnvironment.getApplication());
    }
}
