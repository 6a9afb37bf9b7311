// Stand-in for Room's database class: just its renamed query callback (Room's artifact is left out, as the name would exist twice).
package androidx.room

abstract class RoomDatabase {
    /** Hears each query run: its SQL and bound arguments. */
    fun interface c_2 {
        fun a(sqlQuery: String, bindArgs: List<Any?>)
    }
}
