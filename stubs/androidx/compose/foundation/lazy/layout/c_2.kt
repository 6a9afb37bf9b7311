// Stand-in for a renamed library internal that holds the activity in front and the kits' communicator; the app sets them.
package androidx.compose.foundation.lazy.layout

import android.app.Activity

object c_2 {
    @JvmField
    var d: Activity? = null
    /** The location kit's communicator, set by the app. */
    @JvmField
    var c: Any? = null
}
