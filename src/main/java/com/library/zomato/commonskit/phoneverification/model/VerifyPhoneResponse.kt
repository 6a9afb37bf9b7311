/*
 * Response holding a status (default 0) and an optional message, both reached through getters.
 */
package com.library.zomato.commonskit.phoneverification.model

class VerifyPhoneResponse(private val status: Int = 0, private val message: String? = null) {
    fun getStatus() = status

    fun getMessage() = message
}
