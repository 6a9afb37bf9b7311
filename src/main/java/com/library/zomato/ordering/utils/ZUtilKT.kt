/*
 * Forwards the activity, possibly null, to ActivityUtils2.hideKeyboard.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.commons.helpers.ActivityUtils2

object ZUtilKT {
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = ActivityUtils2.hideKeyboard(activity)
}
