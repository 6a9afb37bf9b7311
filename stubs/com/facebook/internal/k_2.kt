// Stand-in for the Facebook SDK's renamed feature check: its callback (a_2) runs the feature's work (a) once the check is done.
package com.facebook.internal

class k_2 {
    class a_2(private val work: Runnable) {
        fun a() = work.run()
    }
}
