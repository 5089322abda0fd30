/*
 * Reads the signed-in user's numeric id from the app's private preferences file.
 */
package com.zallerio.ytboost.loginregister;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    // sign-in stores the signed-in user's id under KEY_ID in this file
    private static final String SHARED_PREF_NAME = "ytboostsharedpref";
    private static final String KEY_ID = "keyid";

    private final SharedPreferences sharedPreferences;

    private SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPref getInstance(Context context) {
        // Builds a new wrapper on every call and caches none.
        return new SharedPref(context);
    }

    public int getUserID() {
        // Gives 0 when no id has been stored.
        return sharedPreferences.getInt(KEY_ID, 0);
    }
}
