/*
 * Treats an activity as invalid when null, finishing or already destroyed.
 */
package com.zomato.zdatakit.utils

import android.app.Activity

object Utils {
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
