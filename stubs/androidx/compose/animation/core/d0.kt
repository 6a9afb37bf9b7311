// Stand-in for a renamed library internal: holds the listener told when the app's language changes.
package androidx.compose.animation.core

object d0 {
    interface Listener {
        fun onLanguageChanged()
    }

    @JvmField
    var d: Listener? = null
}
