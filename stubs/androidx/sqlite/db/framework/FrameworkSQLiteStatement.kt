// Stand-in for androidx.sqlite's statement over Android's SQLite.
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.f_2

/**
 * No clearBindings here; androidx.sqlite's version forwards it to the framework statement.
 */
class FrameworkSQLiteStatement(private val delegate: SQLiteStatement) : f_2 {
    override fun H() = delegate.executeUpdateDelete()

    override fun J0(index: Int) = delegate.bindNull(index)

    override fun U0(index: Int, value: Double) = delegate.bindDouble(index, value)

    override fun c() = delegate.execute()

    override fun g0() = delegate.executeInsert()

    override fun h1(): String? = delegate.simpleQueryForString()

    override fun j0(index: Int, value: String) = delegate.bindString(index, value)

    override fun r0(index: Int, value: Long) = delegate.bindLong(index, value)

    override fun w0(index: Int, value: ByteArray) = delegate.bindBlob(index, value)

    override fun w1() = delegate.simpleQueryForLong()

    override fun close() = delegate.close()
}
