/*
 * Asks UserManager on every read of isVip; nothing is cached here.
 */
package com.torralio.ogiznq.isual.app

import com.torralio.ogiznq.isual.util.UserManager

object AppConfig {

    val isVip: Boolean
        get() = UserManager.getInstance().isVip()
}
