// Stand-in for Crashlytics' renamed report thread (r) and its builder (a_2).
package com.google.firebase.crashlytics.internal.model

class r(val name: String, val importance: Int, val frames: List<Any?>) {
    class a_2 {
        var a: String? = null
        var b: Int? = null
        var c: List<Any?>? = null

        fun a(): r {
            val missing = listOfNotNull("name".takeIf { a == null }, "importance".takeIf { b == null }, "frames".takeIf { c == null })
            check(missing.isEmpty()) { "Missing required properties: ${missing.joinToString(" ")}" }
            return r(a!!, b!!, c!!)
        }
    }
}
