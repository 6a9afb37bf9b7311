package com.zomato.android.zcommons.init

import android.content.Context
import android.content.Intent
import android.net.Uri

object CommunicatorHolder {
    object Communicator {
        /** Opens [url]; a context that is no activity starts it as a new task. */
        fun openDeeplink(context: Context, url: String) =
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    val communicator = Communicator
}
