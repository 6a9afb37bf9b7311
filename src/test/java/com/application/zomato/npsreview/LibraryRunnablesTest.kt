package com.application.zomato.npsreview

import com.application.zomato.idle
import android.os.Handler
import android.os.Looper
import com.facebook.GraphRequestBatch
import com.facebook.r
import com.google.firebase.concurrent.h_2
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.remote.a_2
import io.grpc.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream

/** The runnables the outside libraries post: batch progress, a repeating task, a stream's close. */
@RunWith(RobolectricTestRunner::class)
class LibraryRunnablesTest {
    private val main = Handler(Looper.getMainLooper())

    @Test
    fun batchUploadTellsItsProgressCallbacksOnTheirHandler() {
        val batch = GraphRequestBatch(main)
        var progressCalls = 0
        batch.callbacks += object : GraphRequestBatch.c_2 {
            override fun b() {
                progressCalls++
            }
        }
        batch.callbacks += object : GraphRequestBatch.a_2 {}
        val sent = ByteArrayOutputStream()
        val stream = r(sent, batch)
        stream.write(ByteArray(10))
        stream.flush()
        assertEquals(0, progressCalls)
        idle()
        assertEquals(1, progressCalls)
        assertEquals(10, sent.size())
    }

    @Test
    fun repeatingTaskRunsUntilItThrowsThenHoldsTheError() {
        var runs = 0
        val failure = IllegalStateException("third run")
        val future = h_2(main, Runnable { if (++runs == 3) throw failure }, 100)
        future.start()
        idle(250)
        assertEquals(2, runs)
        assertNull(future.error)
        idle(1000)
        assertEquals(3, runs)
        assertSame(failure, future.error)
    }

    @Test
    fun serverCloseIsLoggedAndMovesTheStreamToError() {
        val stream = a_2(main).apply { start() }
        val status = Status(Status.Code.UNAVAILABLE, "network down")
        stream.observer.onClose(status)
        assertEquals(Stream.State.Open, stream.state)
        idle()
        assertEquals(Stream.State.Error, stream.state)
        assertSame(status, stream.closeStatus)
        assertTrue(ShadowLog.getLogsForTag("a_2").any { it.msg.endsWith("Stream closed with status: $status.") })

        // A stream that was never started fails the assertion, after the close is logged.
        val idleStream = a_2(main)
        idleStream.observer.onClose(Status(Status.Code.OK))
        assertThrows(AssertionError::class.java) { idle() }
        assertTrue(ShadowLog.getLogsForTag("a_2").any { it.msg.endsWith("Stream closed.") })
        assertEquals(Stream.State.Initial, idleStream.state)
    }
}
