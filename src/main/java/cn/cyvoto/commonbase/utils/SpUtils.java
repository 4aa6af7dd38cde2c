/*
 * Wraps one private SharedPreferences file, opened once in the constructor and kept for the
 * object's life. Every put or remove uses its own editor and apply. The new value is visible to
 * later getters at once, while the disk write happens in the background.
 */
package cn.cyvoto.commonbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file. Missing strings read as "", missing numbers as 0
 * and missing flags as false.
 */
public class SpUtils {

    private SharedPreferences sp;

    public SpUtils(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply returns without waiting for the disk; a value is not yet on disk when this
        // returns.
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * For flags whose default should be true, which the one-argument form cannot give.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
