/*
 * Stand-in for the JPush SDK (JiGuang push messages), which no registry serves: own code written
 * from this app's callers. No push service is reachable here; it only gives this install its
 * registration id.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Push entry point. The registration id names this install for the server (sent as push_id); it
 * is made once and kept in SharedPreferences ("jpush_stand_in"), so it stays the same across
 * starts until the app's data is cleared.
 */
public final class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static boolean debugMode;

    private JPushInterface() {
    }

    /**
     * With debug on, a newly made registration id is logged.
     */
    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /**
     * Makes this install's registration id if there is none yet.
     */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /**
     * @return this install's registration id (20 hex characters)
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null || id.isEmpty()) {
            // The id is a random value made on the device, unlike JPush, whose registration id is
            // assigned by its server and can come back empty until registration has finished.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
            if (debugMode) {
                Log.d("JPush", "new registration id " + id);
            }
        }
        return id;
    }
}
