package com.norvalor.anime.phone.cover.comman;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All preferences live in one private file, opened by name on every call; no editor or instance is
 * cached, so each setter writes and each getter reads independently.
 */
public class SharedPrefs
{
    private static String SHARED_PREFS_FILE_NAME;
    public static String reviewed_dialog;
    
    private static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences(SharedPrefs.SHARED_PREFS_FILE_NAME, 0);
    }
    
    public static boolean contain(final Context context, final String s) {
        return getPrefs(context).contains(s);
    }
    
    public static void clearPrefs(final Context context) {
        // commit() writes synchronously, so the file is cleared before this returns; it runs on
        // the calling thread.
        getPrefs(context).edit().clear().commit();
    }
    
    public static void savePref(final Context context, final String s, final boolean b) {
        getPrefs(context).edit().putBoolean(s, b).commit();
    }
    
    public static boolean getBoolean(final Context context, final String s) {
        // A missing key reads as false.
        return getPrefs(context).getBoolean(s, false);
    }
    
    public static boolean getBoolean(final Context context, final String s, final boolean b) {
        return getPrefs(context).getBoolean(s, b);
    }
    
    public static void save(final Context context, final String s, final String s2) {
        getPrefs(context).edit().putString(s, s2).commit();
    }
    
    public static String getString(final Context context, final String s) {
        // A missing key reads as an empty string, so absent and stored-empty look the same here.
        return getPrefs(context).getString(s, "");
    }
    
    public static String getString(final Context context, final String s, final String s2) {
        return getPrefs(context).getString(s, s2);
    }
    
    public static void save(final Context context, final String s, final int n) {
        getPrefs(context).edit().putInt(s, n).commit();
    }
    
    public static int getInt(final Context context, final String s) {
        return getPrefs(context).getInt(s, 0);
    }
    
    public static int getInt(final Context context, final String s, final int n) {
        return getPrefs(context).getInt(s, n);
    }
    
    public static void save(final Context context, final String s, final float n) {
        getPrefs(context).edit().putFloat(s, n).commit();
    }
    
    public static float getFloat(final Context context, final String s) {
        return getPrefs(context).getFloat(s, 0.0f);
    }
    
    public static float getFloat(final Context context, final String s, final float n) {
        return getPrefs(context).getFloat(s, n);
    }
    
    public static void save(final Context context, final String s, final long n) {
        getPrefs(context).edit().putLong(s, n).commit();
    }
    
    public static long getLong(final Context context, final String s) {
        return getPrefs(context).getLong(s, 0L);
    }
    
    public static long getLong(final Context context, final String s, final long n) {
        return getPrefs(context).getLong(s, n);
    }
    
    public static ArrayList<String> getListString(final Context context, final String s) {
        // Splits on the same separator that putListString joins with, so an element containing it
        // comes back as several. A missing key gives an empty string; TextUtils.split returns an
        // empty array for it, so the list is empty.
        return new ArrayList<String>(Arrays.asList(TextUtils.split(getPrefs(context).getString(s, ""), "‚‗‚")));
    }
    
    public static void putListString(final Context context, final String s, final ArrayList<String> list) {
        checkForNullKey(s);
        final String[] array = list.toArray(new String[list.size()]);
        // Unlike the other setters this uses apply(), so the write is queued rather than finished
        // on return.
        getPrefs(context).edit().putString(s, TextUtils.join("‚‗‚", array)).apply();
    }
    
    public static void checkForNullKey(final String s) {
        // Calling getClass() throws NullPointerException when the key is null, before anything is
        // stored.
        s.getClass();
    }
    
    static {
        SharedPrefs.SHARED_PREFS_FILE_NAME = "Phone_case_shared_prefs";
        SharedPrefs.reviewed_dialog = "reviewedDialog";
    }
}
