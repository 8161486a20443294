/*
 * Stores and reads string values in the private SharedPreferences file named by preferenceName.
 */
package com.tortafen.sweden;

import android.content.Context;
import android.content.SharedPreferences;

public class SPmanager {
    public static String preferenceName = "myPref";

    public static String saveValue(Context context, String key, String value){
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName,Context.MODE_PRIVATE).edit();
        editor.putString(key,value);
        // apply() writes asynchronously; the method returns the key it was given.
        editor.apply();

        return key;
    }

    public static String getPreference(Context context, String key){
        SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);

        // Returns null when the key has never been saved.
        return prefs.getString(key, null);
    }
}
