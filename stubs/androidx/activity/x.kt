// Stand-in for a renamed library internal holding the app's action handler.
package androidx.activity

object x {
    @JvmField
    var c: Any? = null
}
