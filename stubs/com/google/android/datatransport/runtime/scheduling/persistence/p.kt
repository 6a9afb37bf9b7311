// Stand-in for the data transport store's renamed row function (p.a_2).
package com.google.android.datatransport.runtime.scheduling.persistence

class p {
    interface a_2<T, U> {
        fun apply(t: T): U
    }
}
