// Stand-in for a renamed library internal holding the activity in front and the kits' communicator.
package androidx.compose.foundation.lazy.layout

import android.app.Activity

object c_2 {
    @JvmField
    var d: Activity? = null
    @JvmField
    var c: Any? = null
}
