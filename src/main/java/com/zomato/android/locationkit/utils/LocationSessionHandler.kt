/*
 * Generates one random UUID per process and returns it unchanged afterwards.
 */
package com.zomato.android.locationkit.utils

import java.util.UUID

object LocationSessionHandler {
    private val sessionId = UUID.randomUUID().toString()

    @JvmStatic
    fun currentSessionId() = sessionId
}
