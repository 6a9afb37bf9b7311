package com.zomato.notifications

/** The notification kit's settings: the Gson flavour its payloads are written with. */
object NotificationsModule {
    const val PARSER_KEY = "notifications"

    @JvmStatic
    fun getParserKey() = PARSER_KEY
}
