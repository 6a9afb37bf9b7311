// Stand-in for Room's renamed query-logging database: each transaction step runs on the database and is told, as SQL, to the query callback on its executor; its statements are wrapped to tell it too.
package androidx.room

import android.database.sqlite.SQLiteDatabase
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.camera.camera2.internal.y2
import java.util.concurrent.Executor

/**
 * Only three calls exist here, whereas Room's version forwards every SupportSQLiteDatabase
 * operation.
 */
class r(private val delegate: SQLiteDatabase, private val queryCallbackExecutor: Executor, @JvmField val queryCallback: RoomDatabase.c_2) {
    fun beginTransaction() {
        queryCallbackExecutor.execute(DispatchingRunnable(this, 1))
        delegate.beginTransaction()
    }

    fun endTransaction() {
        queryCallbackExecutor.execute(y2(this, 3))
        delegate.endTransaction()
    }

    fun compileStatement(sql: String) = t(androidx.sqlite.db.framework.FrameworkSQLiteStatement(delegate.compileStatement(sql)), sql, queryCallbackExecutor, queryCallback)
}
