/*
 * Static getters and setters for boolean, int, long and String values, all kept in the private
 * SharedPreferences file named data. Each call reopens the file by name. Getters return defValue
 * when the key is absent, and setters write with commit, which blocks until the value is stored.
 */
package com.soldato.mathcalculate;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsValus {

    public static boolean getValusBoolean(Context context, String key,boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // The SharedPreferences getters throw ClassCastException if the key holds a value of
        // another type.
        return preferences.getBoolean(key, defValue);
    }
    public static int getValusInt(Context context, String key,int defValue) {
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }
    public static long getValusLong(Context context, String key,long defValue) {
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return preferences.getLong(key, defValue);
    }
    public static String getValusString(Context context, String key,String defValue) {
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Returns defValue, which may itself be null, when the key is missing.
        return preferences.getString(key, defValue);
    }

    public static void setValusBoolean(Context context, String key,boolean value){
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,value);
        // commit writes synchronously and returns a success flag, which is not used here.
        editor.commit();
    }
    public static void setValusInt(Context context, String key,int value){
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key,value);
        editor.commit();
    }
    public static void setValusLong(Context context, String key,long value){
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key,value);
        editor.commit();
    }
    public static void setValusString(Context context, String key,String value){
        SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Passing a null value to putString removes the key instead of storing it.
        editor.putString(key,value);
        editor.commit();
    }
}
