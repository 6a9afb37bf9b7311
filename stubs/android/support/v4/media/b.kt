// Stand-in for a renamed support helper: f tells whether the app should explain why it asks for the notification permission.
package android.support.v4.media

import android.app.Activity

object b {
    @JvmStatic
    fun f(activity: Activity) = activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
}
