/*
 * Exposes one shared communicator that opens a url as a VIEW intent and returns the action
 * resolver.
 */
package com.zomato.android.zcommons.init

import android.content.Context
import android.content.Intent
import android.net.Uri

object CommunicatorHolder {
    object Communicator {
        fun openDeeplink(context: Context, url: String) =
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        fun getClickActionHandler() = com.library.zomato.ordering.utils.ActionItemResolver
    }

    @JvmStatic
    val communicator = Communicator
}
