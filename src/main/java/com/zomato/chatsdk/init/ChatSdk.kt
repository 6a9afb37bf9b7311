package com.zomato.chatsdk.init

import android.app.Application

/** The chat kit, given the app when it starts. */
object ChatSdk {
    private lateinit var application: Application

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun getApplication() = application
}
