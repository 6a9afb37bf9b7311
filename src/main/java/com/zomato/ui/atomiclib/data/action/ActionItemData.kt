package com.zomato.ui.atomiclib.data.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.Serializable

/** An action the server attaches to a control: what kind it is and the data it carries. */
open class ActionItemData @JvmOverloads constructor(
    val actionType: String? = null,
    val actionData: Any? = null
) : Serializable {
    /** A "deeplink" action opens its url (its data) from [context]; other actions are left to their own screens. */
    fun openDeeplink(context: Context) {
        val url = actionData as? String
        if (actionType == "deeplink" && url != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
