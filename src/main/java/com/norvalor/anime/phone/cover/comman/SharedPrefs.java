/*
 * Wraps one private SharedPreferences file in static helpers so callers can read and write typed
 * values by key, given only a Context. No state is held between calls, and every method fetches
 * the file again through getPrefs. Each writer opens a fresh editor and saves with commit, which
 * blocks until the write is stored. The exception is putListString, which uses apply and returns
 * before the data reaches disk. String lists are stored as one string joined with a fixed
 * separator, and getListString splits them back on read.
 */
package com.norvalor.anime.phone.cover.comman;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SharedPrefs
{
    /**
     * Every helper uses this one file name, so keys from all callers share a namespace and
     * clearPrefs removes all of them.
     */
    private static final String SHARED_PREFS_FILE_NAME = "Phone_case_shared_prefs";
    /**
     * Key name for callers to pass into these helpers; nothing inside this class reads it.
     */
    public static final String reviewed_dialog = "reviewedDialog";
    
    private static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences(SharedPrefs.SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }
    
    public static boolean contain(final Context context, final String key) {
        return getPrefs(context).contains(key);
    }
    
    public static void clearPrefs(final Context context) {
        // Wipes every key in the shared file, not just those written by one caller.
        getPrefs(context).edit().clear().commit();
    }
    
    public static void savePref(final Context context, final String key, final boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }
    
    public static boolean getBoolean(final Context context, final String key) {
        // A missing key reads as false, the same as a stored false; use contain to tell the two
        // apart.
        return getPrefs(context).getBoolean(key, false);
    }
    
    public static boolean getBoolean(final Context context, final String key, final boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }
    
    public static void save(final Context context, final String key, final String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }
    
    public static String getString(final Context context, final String key) {
        // A missing key yields an empty string rather than null.
        return getPrefs(context).getString(key, "");
    }
    
    public static String getString(final Context context, final String key, final String defValue) {
        return getPrefs(context).getString(key, defValue);
    }
    
    public static void save(final Context context, final String key, final int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }
    
    public static int getInt(final Context context, final String key) {
        return getPrefs(context).getInt(key, 0);
    }
    
    public static int getInt(final Context context, final String key, final int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }
    
    public static void save(final Context context, final String key, final float value) {
        getPrefs(context).edit().putFloat(key, value).commit();
    }
    
    public static float getFloat(final Context context, final String key) {
        return getPrefs(context).getFloat(key, 0.0f);
    }
    
    public static float getFloat(final Context context, final String key, final float defValue) {
        return getPrefs(context).getFloat(key, defValue);
    }
    
    public static void save(final Context context, final String key, final long value) {
        getPrefs(context).edit().putLong(key, value).commit();
    }
    
    public static long getLong(final Context context, final String key) {
        return getPrefs(context).getLong(key, 0L);
    }
    
    public static long getLong(final Context context, final String key, final long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }
    
    public static ArrayList<String> getListString(final Context context, final String key) {
        // Splits on the same separator putListString joins with. A missing key or empty value
        // gives an empty list, so a saved list holding one empty string reads back with no
        // elements.
        return new ArrayList<String>(Arrays.asList(TextUtils.split(getPrefs(context).getString(key, ""), "‚‗‚")));
    }
    
    public static void putListString(final Context context, final String key, final ArrayList<String> list) {
        // A null key throws NullPointerException before anything is written.
        checkForNullKey(key);
        final String[] array = list.toArray(new String[list.size()]);
        // Uses apply, so unlike the other writers this one saves asynchronously.
        getPrefs(context).edit().putString(key, TextUtils.join("‚‗‚", array)).apply();
    }
    
    public static void checkForNullKey(final String key) {
        // Calling getClass dereferences the key, so a null key throws NullPointerException and any
        // other key passes through untouched.
        key.getClass();
    }
}
