/*
 * Reads and writes booleans in one private preferences file named by the caller.
 */
package com.torralio.ogiznq.isual.util

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context, name: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // value.
        prefs.edit().putBoolean(key, value).apply()
    }
}
