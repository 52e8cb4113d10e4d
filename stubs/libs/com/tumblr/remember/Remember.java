// Stand-in for com.tumblr:remember (not served by the registry): only the members this app calls.
package com.tumblr.remember;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value store over SharedPreferences; writes are committed synchronously. */
public final class Remember {

    private static SharedPreferences preferences;

    private Remember() { }

    public static synchronized void init(Context context, String sharedPrefsName) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int fallback) {
        return prefs().getInt(key, fallback);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static String getString(String key, String fallback) {
        return prefs().getString(key, fallback);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("Remember.init(context, name) has not been called");
        }
        return preferences;
    }
}
