// Stand-in for the Kotlin runtime's renamed result check: b throws the failure a Result holds.
package kotlin

object f_2 {
    @JvmStatic
    fun b(value: Any?) {
        (value as? Result<*>)?.getOrThrow()
    }
}
