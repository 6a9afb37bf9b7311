// Stand-in for a renamed library internal holding the app's language change listener.
package androidx.compose.animation.core

object d0 {
    interface Listener {
        fun onLanguageChanged()
    }

    @JvmField
    var d: Listener? = null
}
