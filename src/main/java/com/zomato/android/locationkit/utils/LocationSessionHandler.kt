package com.zomato.android.locationkit.utils

import java.util.UUID

/** The location session of this run of the app, which its location events share. */
object LocationSessionHandler {
    private val sessionId = UUID.randomUUID().toString()

    @JvmStatic
    fun currentSessionId() = sessionId
}
