// Stand-in for a renamed two-argument function type.
package kotlin.jvm.functions

fun interface p {
    fun invoke(a: Any?, b: Any?): Any?
}
