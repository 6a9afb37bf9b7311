// Stand-in for Room's database class: its renamed query callback.
package androidx.room

abstract class RoomDatabase {
    fun interface c_2 {
        fun a(sqlQuery: String, bindArgs: List<Any?>)
    }
}
