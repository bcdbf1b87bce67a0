/*
 * Static helpers that read and write single string, long, int and boolean values, reopening the
 * preferences on every call rather than holding them. The long, int and boolean setters first read
 * the current value and return without writing when it already matches, while putString always
 * commits. Getters fall back to null, 0 and false for missing keys.
 */
package com.oblario.freefire.calculator;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one SharedPreferences file, "romconfig", opened with MODE_PRIVATE.
 * commit() writes synchronously on the calling thread.
 */
public class PreferenceUtils {
    public static void putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        // Null for a key never written; MainActivity passes this straight into its EditText
        // fields.
        return settings.getString(key, null);
    }

    public static void putLong(Context context, String key, long value) {
        // Since getLong returns 0 for a missing key, putting 0 on a fresh key writes nothing, yet
        // later reads still give 0.
        long preValue = getLong(context, key);
        if (value == preValue)
            return;
        SharedPreferences settings = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        // A stored 0 and an absent key look the same, and MainActivity relies on that to treat a
        // time of 0 as never saved.
        return settings.getLong(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        int preValue = getInt(context, key);
        if (value == preValue)
            return;
        SharedPreferences settings = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        return settings.getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        Boolean preValue = getBoolean(context, key);
        if (value == preValue)
            return;
        SharedPreferences settings = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static Boolean getBoolean(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("romconfig", Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }
}
