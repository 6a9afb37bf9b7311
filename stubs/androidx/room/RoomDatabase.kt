// Stand-in for Room's database class: just its renamed query callback (Room's artifact is left out, as the name would exist twice).
package androidx.room

abstract class RoomDatabase {
    fun interface c_2 {
        fun a(sqlQuery: String, bindArgs: List<Any?>)
    }
}
