package com.zomato.zdatakit.utils

import android.app.Activity

object Utils {
    /** An activity that is missing, finishing or destroyed can't show or start anything. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
