/*
 * Gives static access to the app's private application_settings SharedPreferences. init must run
 * before any other call, or the lateinit field throws UninitializedPropertyAccessException. Writes
 * use apply, so the in-memory value updates at once and the disk write follows in the background.
 */
package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences

object BasePreferencesManager {
    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences("application_settings", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    @JvmStatic
    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * Same as putLong(key, value) with the arguments swapped; the parameter types keep the two
     * overloads apart.
     */
    @JvmStatic
    fun putLong(value: Long, key: String) = prefs.edit().putLong(key, value).apply()
    fun putInt(value: Int, key: String) = putInt(key, value)

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()
}
