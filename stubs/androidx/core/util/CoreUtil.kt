// Stand-in for androidx.core's renamed Preconditions (g_2: a fails with the message unless the state holds) and Consumer (a_2).
package androidx.core.util

object g_2 {
    @JvmStatic
    fun a(message: String, state: Boolean) = check(state) { message }
}

fun interface a_2<T> {
    fun accept(value: T)
}
