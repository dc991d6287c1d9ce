/*
 * Stores one User as Gson JSON under a single key in a private preferences file, through a lazily
 * created singleton. getUser, isLogin and isVip read and parse that stored JSON on each call, so
 * they reflect the last saved user rather than a copy held in memory.
 */
package com.torralio.ogiznq.isual.util

import android.content.Context
import com.google.gson.Gson
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.loginAndVip.model.User

/**
 * The signed-in user, kept across starts in SharedPreferences as Gson JSON.
 */
class UserManager private constructor() {

    companion object {
        private const val PREFS_NAME = "user"
        private const val KEY_USER = "user"

        private val manager by lazy { UserManager() }

        @JvmStatic
        fun getInstance(): UserManager = manager
    }

    private val gson = Gson()

    private val prefs
        get() = App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveUser(user: User) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getUser already sees the new user.
        prefs.edit().putString(KEY_USER, gson.toJson(user)).apply()
    }

    fun getUser(): User? {
        val json = prefs.getString(KEY_USER, null) ?: return null
        return gson.fromJson(json, User::class.java)
    }

    fun isLogin(): Boolean = getUser() != null

    fun isVip(): Boolean = getUser()?.isVip == true
}
