/*
 * Gives Java callers static access to the app's ZomatoApp instance.
 */
package com.zomato.chatsdk.init

import com.application.zomato.app.ZomatoApp

object ChatSdk {
    @JvmStatic
    fun getApplication() = ZomatoApp.instance
}
