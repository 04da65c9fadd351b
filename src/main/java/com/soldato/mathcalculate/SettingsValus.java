package com.soldato.mathcalculate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over the private "data" preferences file; each call fetches the SharedPreferences
 * again.
 */
public class SettingsValus {

    /**
     * The last parameter is the default, returned when the key is missing.
     */
    public static boolean getValusBoolean(Context context, String key,boolean i) {
        SharedPreferences preferences = context.getSharedPreferences("data", context.MODE_PRIVATE);
        return preferences.getBoolean(key, i);
    }
    public static int getValusInt(Context context, String key,int i) {
        SharedPreferences preferences = context.getSharedPreferences("data", context.MODE_PRIVATE);
        return preferences.getInt(key, i);
    }
    public static long getValusLong(Context context, String key,long i) {
        SharedPreferences preferences = context.getSharedPreferences("data", context.MODE_PRIVATE);
        return preferences.getLong(key, i);
    }
    public static String getValusString(Context context, String key,String i) {
        SharedPreferences preferences = context.getSharedPreferences("data", context.MODE_PRIVATE);
        return preferences.getString(key, i);
    }

    /**
     * commit() blocks until the write is on disk; keep calls off tight UI loops.
     */
    public static void setValusBoolean(Context context, String key,boolean i){
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,i);
        editor.commit();
    }
    public static void setValusInt(Context context, String key,int i){
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key,i);
        editor.commit();
    }
    public static void setValusLong(Context context, String key,long i){
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key,i);
        editor.commit();
    }
    public static void setValusString(Context context, String key,String i){
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,i);
        editor.commit();
    }
}
