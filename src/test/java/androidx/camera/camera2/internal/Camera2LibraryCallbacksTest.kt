/*
 * Runs, under Robolectric, the callback wrappers and tagged runnables that the camera2 code passes
 * to CameraX, ExoPlayer, Firebase, Room, WorkManager and other libraries, and checks that each one
 * delivers what the library expects. Each test appends callback results to the shared heard list
 * in the order they arrive, then compares the whole list or its tail, so the order of calls is
 * part of what is asserted. Several runnable types are built with an integer next to targets of
 * unrelated types, and each pairing is checked for its own effect. Callbacks wrapped with the now
 * executor fire before the wrapping call returns.
 */
package androidx.camera.camera2.internal

import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.hardware.camera2.*
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.camera.camera2.internal.compat.*
import androidx.camera.core.*
import androidx.camera.core.impl.*
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.InvalidationTracker
import androidx.work.impl.background.systemalarm.d_2
import androidx.work.impl.utils.futures.a_2 as WorkFuture
import com.application.zomato.idle
import com.google.android.exoplayer2.*
import com.google.android.exoplayer2.source.*
import com.google.android.exoplayer2.i1
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.p
import com.google.android.exoplayer2.source.t
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.local.w0
import com.google.firebase.firestore.remote.ConnectivityMonitor.NetworkStatus
import com.google.firebase.firestore.remote.OnlineStateTracker
import com.google.firebase.firestore.remote.a_2 as FirestoreStream
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCaptureResult
import java.util.concurrent.Executor

/** The camera2 files' callbacks of outside libraries, run as each library runs them. */
@RunWith(RobolectricTestRunner::class)
class Camera2LibraryCallbacksTest {
    /**
     * Runs each task at once on the calling thread, so a wrapped callback has already appended to
     * heard when the wrapping call returns, and no looper idling is needed.
     */
    private val now = Executor { it.run() }
    /**
     * Robolectric's application context, used to build views and to find the cache directory that
     * the selfie is saved into.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test object for each test method, so every test starts with an empty list.
     * Any extra or missing callback shifts every later position in the expected list.
     */
    private val heard = ArrayList<Any?>()

    /**
     * Every wrapper here uses now, so each forwarded value appears in heard straight after its
     * call, in source order.
     */
    @Test
    fun cameraCallbacksReachTheAppsOnTheirExecutor() {
        // A Robolectric shadow instance created by class name, so no camera is opened. The test
        // only checks that this same object reaches onOpened.
        val device = Shadow.newInstanceOf("android.hardware.camera2.impl.CameraDeviceImpl") as CameraDevice
        val result = ShadowCaptureResult.newCaptureResult()
        l0.a_2(now, object : CameraManager.AvailabilityCallback() {
            override fun onCameraAvailable(cameraId: String) { heard += cameraId }
        }).onCameraAvailable("0")
        b0.b(now, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) { heard += camera }
            override fun onDisconnected(camera: CameraDevice) = Unit
            override fun onError(camera: CameraDevice, error: Int) = Unit
        }).onOpened(device)
        i.b(now, object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureProgressed(s: CameraCaptureSession, r: CaptureRequest, partial: CaptureResult) { heard += partial }
        }).onCaptureProgressed(Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl") as CameraCaptureSession, Shadow.newInstanceOf(CaptureRequest::class.java), result)
        // The listener records only the width of what it receives. The expected 4 matches the
        // first argument of t0(4, 3).
        c0(1, ImageCapture.g { heard += it.width }, t0(4, 3)).run()
        x2(1, c_2("preview"), j0.a_2 { heard += (it as c_2).type }).run()
        // Adds one pair. A FutureTask run through y2 with 1 must end cancelled, and a
        // VideoCaptureLegacy run through y2 with 2 must end not recording, which gives true to
        // false.
        heard += java.util.concurrent.FutureTask {}.also { y2(it, 1).run() }.isCancelled to androidx.camera.video.VideoCaptureLegacy().also { y2(it, 2).run() }.isRecording
        SwitchRunnable(0, object : CameraCaptureCallback() { override fun onCaptureFailed(failure: CameraCaptureFailure) { heard += failure.reason } }, CameraCaptureFailure(9)).run()
        // Covers every callback above in call order: camera id, device, partial result, width,
        // type, the pair, and failure reason 9.
        assertEquals(listOf("0", device, result, 4, "preview", true to false, 9), heard)
    }

    @Test
    fun cameraXInternalsDoTheirSteps() {
        // The listener appends whatever the control sends. Setting l.h to 2f is the value that the
        // two runnables below must expose as zoomRatio, together with a cancelled focus.
        val control = u { heard.add(it) }.apply { l.h = 2f }
        DispatchingRunnable(control, 0).run()
        n(control, 0).run()
        assertEquals(2f to true, control.zoomRatio to control.focusCancelled)
        // This one flags object is shared by both precapture futures and the waiting future. The
        // first future sets b, and y0 stores its completer in a.
        val flags = q0.e_2()
        // With control.d still false, the future fails. get wraps the failure, so the
        // OperationCanceledException is read from cause.
        val inactive = CallbackToFutureAdapter.getFuture(o0(q0.a_2(q0(control), flags)))
        assertTrue(assertThrows(Exception::class.java) { inactive.get() }.cause is CameraControl.OperationCanceledException && flags.b)
        // With d set, the same path succeeds. It sends exactly one list, holding one CaptureConfig
        // with a single option key, to the listener. That list is then the only entry in heard.
        control.d = true
        CallbackToFutureAdapter.getFuture(o0(q0.a_2(q0(control), flags)))
        assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, (heard.single() as List<CaptureConfig>).single().options.single().options.keys.single())
        val waiting = CallbackToFutureAdapter.getFuture(y0(flags, 0))
        // Completing the stored completer resolves waiting with the same value.
        flags.a!!.set("3A")
        assertEquals("3A", waiting.get())

        val repository = CaptureSessionRepository()
        // The session is placed in both repository lists. After x2 with 0 and y2 with 0, both
        // lists must be empty and the session must record itself as the finished session.
        val session = a3(repository) { heard += it }.also { repository.c += it; repository.d += it }
        x2(0, session, session).run()
        y2(session, 0).run()
        assertTrue(repository.c.isEmpty() && repository.d.isEmpty() && session.finishedSession === session)
        val impl = Camera2CameraImpl(f1())
        val config = SessionConfig(emptyList())
        // z with 0 registers config under "preview", and x with 0 removes it again, leaving
        // sessionConfigs empty.
        z(impl, 0, "preview", config).run()
        assertEquals(listOf(config), impl.sessionConfigs)
        x(0, impl, "preview").run()
        assertTrue(impl.sessionConfigs.isEmpty())
        // State, f and j are preset so that applying the mapping function can start the session.
        // This runs the start callback ("started"), makes config the session config, and issues
        // one request.
        val processing = ProcessingCaptureSession(null, SessionConfig(listOf(SessionProcessorSurface())), { heard += "started" }).apply {
            i = ProcessingCaptureSession.ProcessorState.SESSION_INITIALIZED
            f = config
            j = CaptureConfig.Builder().d()
        }
        ResultMappingFunction(processing, 0).apply(null)
        assertEquals(listOf("started", config, 1), listOf(heard.last(), processing.sessionConfig, processing.issued.size))
        // The consumer casts what it receives to h_2 and records its code. The test expects 4 for
        // this Surface.
        x2(2, androidx.core.util.a_2<Any?> { heard += (it as h_2).code }, Surface(SurfaceTexture(0))).run()
        assertEquals(4, heard.last())
    }

    /**
     * Capturing on a background thread leaves captures at 0 until the main looper is idled, so the
     * save is posted to the main thread. Confirm reports the file Uri of selfie.jpg in the cache
     * directory. Retake triggers another capture, which counts once idled, bringing the total to
     * 2.
     */
    @Test
    fun pictureTakenOffTheMainThreadIsSavedThereAndShownByTheSelfieCheck() {
        val selfie = SelfieValidationView(app) { heard += it }
        Thread { selfie.capture() }.apply { start(); join() }
        assertEquals(0, selfie.captures)
        idle()
        SelfieValidationView.getConfirmButton(selfie).performClick()
        assertEquals(listOf(android.net.Uri.fromFile(app.cacheDir.resolve("selfie.jpg"))), heard)
        SelfieValidationView.getRetakeButton(selfie).performClick()
        idle()
        assertEquals(2, selfie.captures)
    }

    /**
     * Each wrapper must call one listener method with the stored values: state 3 through
     * MultiCallbackAdapter, the error through y0 with 1, and n0 ("released") through y0 with null
     * and 0.
     */
    @Test
    fun playerEventsReachTheirListeners() {
        val error = PlaybackException("decoder", null, 1)
        val listener = object : Player.b_2 {
            override fun onCues(cues: com.google.android.exoplayer2.text.a_2) = Unit
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { heard += playbackState }
            override fun onPlayerError(error: PlaybackException?) { heard += error }
        }
        MultiCallbackAdapter(i1(true, 3, error)).invoke(listener)
        y0(i1(true, 3, error), 1).invoke(listener)
        y0(null, 0).invoke(object : com.google.android.exoplayer2.analytics.b_2 {
            override fun q() = Unit
            override fun w() = Unit
            override fun x(eventTime: com.google.android.exoplayer2.analytics.b_2.a_2, error: PlaybackException) = Unit
            override fun n0() { heard += "released" }
        })
        val period = w.b("ad")
        // The listener records the period id passed in the Pair, so the expected entry is the
        // period itself.
        c0(2, h1.a(h1 { _, id -> heard += id }), android.util.Pair(1, period)).run()
        // The listener records the window index, which is the 2 given to the EventDispatcher.
        m(MediaSourceEventListener.EventDispatcher(2, period), MediaSourceEventListener { window, _, _, _ -> heard += window }, p(), t(), 3).run()
        c0(3, com.google.android.exoplayer2.audio.n.a { heard += it }, "aac").run()
        c0(5, com.google.android.exoplayer2.video.m.a { heard += it.renderedOutputBufferCount }, com.google.android.exoplayer2.decoder.DecoderCounters(7)).run()
        val controls = com.google.android.exoplayer2.ui.r(android.animation.ValueAnimator()).also { DispatchingRunnable(it, 8).run(); n(it, 5).run() }
        // Collects four results into one entry: the animator started, uxState 2, one manifest
        // load, and one keep-alive sent.
        heard.add(listOf(controls.n.isStarted, controls.uxState, com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource().also { DispatchingRunnable(it, 7).run() }.manifestLoads,
            com.google.android.exoplayer2.source.rtsp.k_2().also { y2(it, 6).run() }.keepAlivesSent))
        assertEquals(listOf(3, error, "released", period, 2, "aac", 7, listOf(true, 2, 1, 1)), heard)
        val ads = AdsMediaSource(Handler(Looper.getMainLooper()))
        val adError = java.io.IOException("ad")
        // The prepare error is posted to the main-looper handler, so the looper must be idled
        // before the error shows up in adLoadErrors under its period.
        AdsMediaSource.b(ads).onPrepareError(period, adError)
        idle()
        assertSame(adError, ads.adLoadErrors[period])
        val codecs = listOf("video/dolby-vision" to 1920, "audio/aac" to 1920)
        // The same Format is checked against two codec infos of equal width. The matching video
        // mime gives 1 and the audio one gives 0.
        assertEquals(listOf(1, 0), codecs.map { (mime, width) -> y0(Format("video/dolby-vision", 1920), 0).c(com.google.android.exoplayer2.mediacodec.j_2(mime, width)) })
    }

    /**
     * Values travel through coroutine channels, Remote Config activation, interop subscription,
     * Firestore's SQLite schema and stream, online state, and task callbacks.
     */
    @Test
    fun firebaseFirestoreAndTasksDoTheirWork() {
        // Capacity 1 lets x with 5 hand over the update without suspending, and lets tryReceive
        // read it back at once.
        val updates = kotlinx.coroutines.channels.Channel<com.google.firebase.remoteconfig.ConfigUpdate>(1)
        x(5, kotlinx.coroutines.channels.l_2(updates), com.google.firebase.remoteconfig.ConfigUpdate(setOf("theme"))).run()
        assertEquals(setOf("theme"), updates.tryReceive().getOrNull()!!.updatedKeys)
        val config = com.google.firebase.remoteconfig.f_2().apply { fetched["theme"] = "dark" }
        // The first activation returns true and copies "dark" into active. A second activation
        // with nothing new fetched returns false.
        assertEquals(listOf(true, "dark", false), listOf(MultiCallbackAdapter(config).a(null).result, config.active["theme"], MultiCallbackAdapter(config).a(null).result))
        val crashlytics = com.google.firebase.crashlytics.internal.d_2()
        val interop = com.google.firebase.remoteconfig.interop.a_2(now)
        // whenAvailable is registered before provide. Providing interop must still reach the o0
        // wrapper, which subscribes crashlytics, so the published rollouts arrive there.
        com.google.firebase.inject.a_2<Any>().apply { whenAvailable(o0(crashlytics)); provide { interop } }
        interop.publish(RolloutsState(setOf("rollout_1")))
        assertEquals(setOf("rollout_1"), crashlytics.rollouts)

        // Passing a null path opens an in-memory database, so each test run starts with no tables.
        val db = SQLiteDatabase.create(null)
        DispatchingRunnable(w0(db), 9).run()
        n(w0(db), 6).run()
        // Leaves out android_metadata, which Android adds on its own. The expected list also fixes
        // the order in which the schema steps create the tables.
        val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name != 'android_metadata'", null).use { c -> generateSequence { c.takeIf { it.moveToNext() }?.getString(0) }.toList() }
        assertEquals(listOf("targets", "target_globals", "target_documents", "document_overlays"), tables)
        val stream = FirestoreStream().apply { m = FirestoreStream.Listener { heard += "open" } }
        // n with 7 opens the stream, which fires the listener and sets a_5. Idling for
        // FirestoreStream.q must clear a_5 again.
        n(FirestoreStream.c_2(stream), 7).run()
        assertTrue(stream.d() && heard.last() == "open" && stream.a_5 != null)
        idle(FirestoreStream.q)
        assertNull(stream.a_5)
        // Reachability is reported from each starting state. Starting ONLINE gives no restart, and
        // starting OFFLINE gives one.
        val restarts = listOf(OnlineState.ONLINE, OnlineState.OFFLINE).map { com.google.firebase.firestore.remote.t(OnlineStateTracker(it)).also { x2(5, it, NetworkStatus.REACHABLE).run() }.restarts }
        assertEquals(listOf(0, 1), restarts)
        val failure = IllegalStateException("bad")
        // y2 with 7 rethrows the given failure wrapped in a RuntimeException, so the check
        // compares the cause by identity.
        assertSame(failure, assertThrows(RuntimeException::class.java) { y2(failure, 7).run() }.cause)
        MultiCallbackAdapter { v: Any? -> heard += v }.onSuccess(1)
        y0({ v: Any? -> heard += v }, 0).onSuccess(2)
        // The last two entries come from the two success listeners. "b" is the result of then on
        // y0 built with "b".
        assertEquals(listOf(1, 2, "b"), heard.takeLast(2) + y0("b", 0).then(null).result)
    }

    @Test
    fun roomTellsItsQueryCallbackAndOtherLibrariesDoTheirWork() {
        // With the inline executor, the query callback runs inside beginTransaction and
        // endTransaction, so both statements are in heard when the assertion runs.
        val logging = androidx.room.r(SQLiteDatabase.create(null), now) { sql, args -> heard += sql to args }
        logging.beginTransaction()
        logging.endTransaction()
        assertEquals(listOf("BEGIN TRANSACTION" to emptyList(), "END TRANSACTION" to emptyList<Any?>()), heard)
        // Two observers share the tracker. The one under "o" records the table names it is told
        // about as a list.
        val tracker = InvalidationTracker().apply { k[androidx.room.m.a()] = InvalidationTracker.ObserverWrapper { heard += "own" }; k["o"] = InvalidationTracker.ObserverWrapper { heard.add(it.toList()) } }
        x2(3, androidx.room.m(tracker, "o"), arrayOf("item")).run()
        // Both queued runnables must run, in the order they were added.
        y2(d_2().apply { a += Runnable { heard += 1 }; a += Runnable { heard += 2 } }, 4).run()
        heard.add(com.appsflyer.internal.AFc1sSDK().apply { queued += "launch" }.also { n(it, 4).run() }.sent)
        DispatchingRunnable(com.facebook.internal.k_2.a_2 { heard += "feature" }, 6).run()
        DispatchingRunnable({ heard += 16 }, 16).run()
        n({ heard += 15 }, 15).run()
        assertEquals(listOf(listOf("item"), 1, 2, listOf("launch"), "feature", 16, 15), heard.takeLast(7))

        // The stubbed response for "123/app_indexing_session" turns indexing on.
        // DispatchingRunnable with "123" and 5 must read it, set g, and start the indexer.
        com.facebook.k_2.context = app
        com.facebook.GraphRequest.c_2.responses["123/app_indexing_session"] = org.json.JSONObject("""{"is_app_indexing_enabled":true}""")
        val codeless = com.facebook.appevents.codeless.b_2.apply { d = com.facebook.appevents.codeless.b_2.Indexer() }
        DispatchingRunnable("123", 5).run()
        assertTrue(codeless.g.get() && codeless.d!!.started)
        // info already holds "notification". When v is built on a live future, its value is copied
        // into asked. When v is built on a future that is already cancelled, dropped ends
        // cancelled.
        val info = WorkFuture<Any?>().apply { a = "notification" }
        val asked = WorkFuture<Any?>().also { x(2, androidx.work.impl.utils.v(WorkFuture()) { info }, it).run() }
        val dropped = WorkFuture<Any?>().also { x(2, androidx.work.impl.utils.v(WorkFuture<Any?>().apply { cancel(true) }) { info }, it).run() }
        assertEquals("notification" to true, asked.a to dropped.isCancelled())
    }
}
