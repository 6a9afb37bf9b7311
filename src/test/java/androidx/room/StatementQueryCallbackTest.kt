/*
 * Expects that statements compiled through r report each execution's SQL and bound arguments to a
 * callback, and that two one-time steps cope with being run again. r is given an inline executor,
 * so by the time an execution returns its callback has already added to heard.
 */
package androidx.room

import android.database.sqlite.SQLiteDatabase
import com.google.firebase.firestore.local.w0
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatementQueryCallbackTest {
    @Test
    fun eachExecutionTellsTheCallbackItsSqlAndArguments() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE dish (id INTEGER PRIMARY KEY, name TEXT, price REAL)")
        val heard = mutableListOf<Pair<String, List<Any?>>>()
        // Each statement gets its own r wrapper, and all of them add to heard. args is copied with
        // toList when the callback runs.
        fun statement(sql: String) = r(db, { it.run() }) { q, args -> heard += q to args.toList() }.compileStatement(sql)
        val insert = statement("INSERT INTO dish (name, price) VALUES (?, ?)")
        insert.j0(1, "Dosa")
        insert.U0(2, 80.0)
        // The first insert into the empty table must return row id 1.
        assertEquals(1L, insert.g0())
        // The expected arguments for this update are null at index 1 and 1L at index 2.
        statement("UPDATE dish SET name = ? WHERE id = ?").apply { J0(1); r0(2, 1) }.H()
        statement("SELECT count(*) FROM dish WHERE name IS NULL").w1()
        statement("SELECT price FROM dish").h1()
        // Only index 3 is bound, so the reported list has null at the two unbound places before
        // it.
        statement("DELETE FROM dish WHERE id = ? OR id = ? OR id = ?").apply { r0(3, 1) }.c()
        assertEquals(
            listOf(listOf("Dosa", 80.0), listOf(null, 1L), emptyList(), emptyList(), listOf(null, null, 1L)),
            heard.map { it.second },
        )
        // The SQL must be reported exactly as compiled, placeholders included.
        assertEquals("UPDATE dish SET name = ? WHERE id = ?", heard[1].first)
    }

    @Test
    fun schemaStepAndAppStartTraceRunOnce() {
        val db = SQLiteDatabase.create(null)
        s(w0(db), 3).run()
        // Running the schema step a second time on the same database must fail.
        assertTrue(runCatching { s(w0(db), 3).run() }.isFailure)
        val trace = AppStartTrace(Timer(1_000, 1_000), Timer(2_000, 1_100), true).apply { t_2 = 3 }
        s(trace, 4).run()
        // Run twice on the same trace. The checks below expect the app start to be sent as the
        // first entry of sent.
        s(trace, 4).run()
        com.google.firebase.perf.v1.j_2.b_2().also { androidx.camera.camera2.internal.x(4, trace, it.N("_as")).run() }
        val sent = trace.sent.first()
        assertEquals("_as", trace.sent[1].name)
        // The second subtrace must last 100 µs, and the counter set through t_2 must be reported
        // as onDrawCount 3.
        assertEquals(listOf("_experiment_onDrawFoQ", "_experiment_procStart_to_classLoad"), sent.subtraces.map { it.name })
        assertEquals(100L, sent.subtraces[1].durationUs)
        assertEquals(mapOf("systemDeterminedForeground" to "true"), sent.customAttributes)
        assertEquals(3L, sent.counters["onDrawCount"])
    }
}
