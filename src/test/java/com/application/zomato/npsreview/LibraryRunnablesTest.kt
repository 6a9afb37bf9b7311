/*
 * Runs DispatchRunnable with 1, 2 and 3 as its first argument, each time with a different library
 * object and argument, and checks what run() does. With 1 a batch callback is called once. With 2
 * a future stays pending after a normal run and fails with the thrown error. With 3 a stream moves
 * to its error state and the close is logged.
 */
package com.application.zomato.npsreview

import com.application.zomato.npsreview.view.DispatchRunnable
import com.facebook.GraphRequestBatch
import com.facebook.r
import com.google.firebase.concurrent.h_2
import com.google.firebase.concurrent.`h_2$a`
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.remote.a_2
import io.grpc.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class LibraryRunnablesTest {
    @Test
    fun batchProgressTellsTheCallback() {
        var progressCalls = 0
        val callback = object : GraphRequestBatch.c_2 {
            override fun b() {
                progressCalls++
            }
        }
        // A single run must call the callback's b exactly once.
        DispatchRunnable(1, callback, r(GraphRequestBatch())).run()
        assertEquals(1, progressCalls)
    }

    @Test
    fun aRepeatingTaskThatThrowsEndsItsFutureWithTheError() {
        val future = h_2()
        DispatchRunnable(2, Runnable {}, `h_2$a`(future)).run()
        // A run that ends normally leaves the future pending.
        assertFalse(future.isDone)
        val failure = IllegalStateException("run failed")
        DispatchRunnable(2, Runnable { throw failure }, `h_2$a`(future)).run()
        // get wraps the failure in ExecutionException; assertSame on the cause shows the same
        // exception instance comes through.
        assertSame(failure, assertThrows(ExecutionException::class.java) { future.get() }.cause)
    }

    @Test
    fun serverCloseIsLoggedAndMovesTheStreamToError() {
        // The stream starts as Open so that the close moves it to Error.
        val stream = a_2().apply { i = Stream.State.Open }
        val status = Status(Status.Code.UNAVAILABLE, "network down")
        DispatchRunnable(3, a_2.c_2(stream), status).run()
        assertEquals(Stream.State.Error, stream.i)
        // The logged message ends with the status's string form.
        assertTrue(ShadowLog.getLogsForTag("a_2").any { it.msg.endsWith("Stream closed with status: $status.") })

        // A stream that was never started fails the assertion, after the close is logged.
        val idleStream = a_2()
        // An OK status logs the message without a status, and the failed assertion leaves the
        // state at Initial.
        assertThrows(AssertionError::class.java) { DispatchRunnable(3, a_2.c_2(idleStream), Status(Status.Code.OK)).run() }
        assertTrue(ShadowLog.getLogsForTag("a_2").any { it.msg.endsWith("Stream closed.") })
        assertEquals(Stream.State.Initial, idleStream.i)
    }
}
