// Stand-in for a renamed library internal that holds the app's action handler (c); the app sets it.
package androidx.compose.ui

object g_2 {
    @JvmField
    var c: Any? = null
}
