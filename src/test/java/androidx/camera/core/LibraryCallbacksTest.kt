/*
 * Checks library task objects on the test thread under Robolectric, looking at the state each one
 * leaves behind. Each case builds an owner object and passes it, with a selector number, to a
 * runnable type such as i1, m0, DispatchTask or SwitchTask. It then calls run() and asserts on
 * fields, window flags, files, preferences or counters captured in lambdas. The direct executor
 * runs work inline, so effects are visible as soon as run() or execute returns. idle() is used
 * only where pending main-thread work has to drain before a check.
 */
package androidx.camera.core

import android.animation.ValueAnimator
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.camera.core.impl.CallbackAndParserHelpers
import androidx.camera.core.impl.utils.futures.e_2
import androidx.camera.core.internal.f_2
import androidx.camera.core.internal.h_2
import androidx.camera.view.PreviewView
import androidx.camera.view.a0
import androidx.camera.view.s
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.d_2
import com.airbnb.lottie.LottieDrawable
import com.amazon.apay.hardened.activity.APayBrowserActivity
import com.application.zomato.idle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.b_2
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.crypto.tink.aead.a0 as Variant
import com.google.crypto.tink.aead.x
import com.google.crypto.tink.internal.r
import com.google.firebase.crashlytics.internal.model.r as ReportThread
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.transport.d_2 as Transport
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.library.zomato.jumbo2.Jumbo
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.android.utils.CommonLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.common.PaymentsCommonState
import java.io.ByteArrayOutputStream
import java.io.StringReader
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class LibraryCallbacksTest {
    /**
     * The Robolectric application, shared as the Context for views, CameraX, profile files and
     * shared preferences.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Runs each command on the calling thread before execute returns. The Room executor check
     * relies on this to see 1 then 2 in submission order with no waiting.
     */
    private val direct = Executor { it.run() }

    @Test
    fun cameraSurfacesCloseOnceAndRequestsReachTheirProviders() {
        // Counts calls to the close lambda passed to k1.
        var closes = 0
        // Counts notifications from every callback in this test, so each later assertion includes
        // the earlier totals.
        var told = 0
        val surface = Surface(SurfaceTexture(0))
        val holder = k1({ closes++ }, surface) { told++ }
        // Selector 0 is run twice on the same holder. The expected 1 to 1 means the second run
        // must neither close nor notify again.
        repeat(2) { i1(holder, 0).run() }
        assertEquals(1 to 1, closes to told)
        // The Surface over the SurfaceTexture must be released by the close, so isValid is false.
        assertFalse(surface.isValid)
        val stream = a0().apply { g = s { told++ } }
        // told is already 1 here, so the expected 2 after two runs means selector 1 on the stream
        // notifies the s callback only once.
        repeat(2) { i1(stream, 1).run() }
        assertEquals(2, told)
        val request = SurfaceRequest(640, 480)
        var provided: SurfaceRequest? = null
        // Selector 0 hands the request to the Preview provider lambda and selector 1 to the
        // PreviewView's provider. assertSame requires both to receive the exact instance, not a
        // copy.
        DispatchTask(0, Preview.b_2 { provided = it }, request).run()
        val preview = PreviewView(context)
        DispatchTask(1, preview.a(), request).run()
        assertSame(request, provided)
        assertSame(request, preview.n.request)
        val capture = ImageCapture().apply { z = ImageCapture.a_2 { told++ } }
        // Selector 0 runs once before A is set and once after. told moves from 2 to 3, so exactly
        // one of the two runs reaches the z callback.
        m0(capture, 0).run()
        capture.A = Any()
        m0(capture, 0).run()
        assertEquals(3, told)
        val video = VideoCapture("0").apply { z = Any() }
        // With z set, selector 0 must keep pipeline camera id "0" and record exactly one reset.
        SwitchTask(video, 0).run()
        assertEquals("0" to 1, video.pipelineCameraId to video.resets)
        val cameraX = CameraX(direct)
        // getFuture hands its completer to the resolver built by p. The future must complete with
        // the same CameraX, and the application context must be stored on it.
        val started = CallbackToFutureAdapter.getFuture(p(cameraX, context))
        assertSame(cameraX, started.get())
        assertSame(context, cameraX.context)
        // The resolver only returns a tag string and never sets the completer, so input stays
        // pending.
        val input = CallbackToFutureAdapter.getFuture(CallbackToFutureAdapter.Resolver<Any> { "input" })
        val output = CallbackToFutureAdapter.getFuture(e_2(input))
        // Cancelling the future built over input with mayInterrupt true must not cancel input
        // itself.
        output.cancel(true)
        assertFalse(input.isCancelled)
    }

    @Test
    fun storesCloseWriteAndRunTasksInOrder() {
        // A null path gives an in-memory database that exists only while open.
        val db = SQLiteDatabase.create(null)
        // Selector 6 on the w0 wrapper must create collection_parents with a constraint that
        // rejects a second identical row, as the failing duplicate insert shows.
        i1(com.google.firebase.firestore.local.w0(db), 6).run()
        db.execSQL("INSERT INTO collection_parents VALUES ('a', 'p')")
        assertThrows(android.database.SQLException::class.java) { db.execSQL("INSERT INTO collection_parents VALUES ('a', 'p')") }
        var callbacks = 0
        // After selector 1, the callback must have fired once, the database must be closed and i
        // must be cleared.
        val closer = d_2(0, { callbacks++ }, db)
        m0(closer, 1).run()
        assertEquals(1, callbacks)
        assertFalse(db.isOpen)
        assertNull(closer.i)
        val ran = ArrayList<Int>()
        val executor = androidx.room.a0(direct)
        executor.execute { ran += 1 }
        executor.execute { ran += 2 }
        assertEquals(listOf(1, 2), ran)
        // Selector 2 with a Context must leave the profile installer's timestamp file in filesDir.
        i1(context, 2).run()
        assertTrue(java.io.File(context.filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat").exists())
        // Selector 5 must record proxy_notification_initialized as true in the messaging
        // preferences file.
        m0(FirebaseMessaging(context), 5).run()
        assertTrue(context.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false))
        // The expected 1L is the single id in the first row. moveToFirst is needed because a new
        // MatrixCursor sits before row 0.
        assertEquals(1L, MiscUiBundleHelpers(0).apply(MatrixCursor(arrayOf("id")).apply { addRow(arrayOf(1L)); moveToFirst() }))
    }

    @Test
    fun screensAndViewsOfLibrariesCloseHideAndAnimate() {
        // setup() takes the activity through create, start and resume so its window and attributes
        // exist.
        val pay = Robolectric.buildActivity(APayBrowserActivity::class.java).setup().get()
        // Selector 3 must finish the activity and set the START_BROWSING_ERROR code.
        i1(pay, 3).run()
        assertTrue(pay.isFinishing)
        assertEquals("START_BROWSING_ERROR", pay.errorCode)
        val dialog = androidx.appcompat.app.g_2(pay).apply { show() }
        // Selector 9 must dismiss the dialog shown just above.
        i1(dialog, 9).run()
        assertFalse(dialog.isShowing)
        // Two task types, each with its own selector and a ScreenUtility, must both set
        // FLAG_SECURE. The flag is cleared before each run so one task's result cannot satisfy the
        // other's check.
        for (task in listOf(DispatchTask(5, com.pinelabs.pineperks.utils.ScreenUtility(), pay), androidx.camera.camera2.internal.SwitchRunnable(4, com.pinelabs.pineperks.utils.ScreenUtility(), pay))) {
            pay.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            task.run()
            assertTrue(pay.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        }
        val controls = com.google.android.exoplayer2.ui.k_2(context)
        // Selector 3 must hide the controls with GONE, not INVISIBLE.
        m0(controls, 3).run()
        assertEquals(View.GONE, controls.visibility)
        val view = View(context)
        // The view is put in the host's f list through the attachment. host is read before the run
        // so the emptiness check does not depend on k afterwards.
        val renderable = ViewRenderable(view).apply { k = ViewRenderable.Attachment(ViewRenderable.Host().apply { f += view }) }
        val host = renderable.k!!.a
        m0(renderable, 4).run()
        assertTrue(host.f.isEmpty())
        val timeBar = ValueAnimator.ofFloat(0f, 1f)
        // Selector 5 must start the animator wrapped by r.
        SwitchTask(com.google.android.exoplayer2.ui.r(timeBar), 5).run()
        assertTrue(timeBar.isStarted)
        // Y is set through the class and is therefore shared by every LottieDrawable, so it is
        // turned off straight after the run. With it on, selector 1 must leave the layer's
        // progress at 0.4, the value in b, with S set and one permit on R.
        val drawable = LottieDrawable().apply { r = LottieDrawable.CompositionLayer(); b.value = 0.4f; M = true }
        LottieDrawable.Y = true
        SwitchTask(drawable, 1).run()
        LottieDrawable.Y = false
        assertEquals(0.4f, drawable.r!!.progress)
        assertTrue(drawable.S != null && drawable.R.availablePermits() == 1)
    }

    @Test
    fun sdkTasksRunOnceAndStreamsRestartFromBackoff() {
        val codeless = com.facebook.appevents.codeless.c_2()
        // Selector 3 must send the view tree exactly once.
        SwitchTask(codeless, 3).run()
        assertEquals(1, codeless.sentTrees)
        val dash = com.google.android.exoplayer2.source.dash.DashMediaSource()
        // Selector 4 must load the manifest exactly once.
        SwitchTask(dash, 4).run()
        assertEquals(1, dash.manifestLoads)
        // Starting from Backoff, selector 6 must leave d() true. The second run, no longer
        // starting from Backoff, must fail an assertion.
        val stream = com.google.firebase.firestore.remote.a_2().apply { i = Stream.State.Backoff }
        SwitchTask(stream, 6).run()
        assertTrue(stream.d())
        assertThrows(AssertionError::class.java) { SwitchTask(stream, 6).run() }
        var foreground: Boolean? = null
        // The limiter gets the values 1.0, 0.5, 10 and 5. After selector 7 with false, l.d must
        // hold the second pair, 0.5 and 5, and the controller must be told false.
        val transport = Transport(false, Transport.Controller(Transport.Limiter(1.0, 0.5, 10, 5)) { foreground = it })
        SwitchTask(transport, 7).run()
        assertEquals(Triple(0.5, 5L, false), Triple(transport.l.d.d, transport.l.d.e, foreground))
        var invoked = false
        // Selector 16 with a plain lambda must invoke it once.
        SwitchTask({ invoked = true }, 16).run()
        assertTrue(invoked)
    }

    @Test
    fun playerEventsReachListenersAndBundlesRebuildItems() {
        val heard = ArrayList<String>()
        val listener = object : b_2 {
            override fun q() { heard += "q" }
            override fun w() { heard += "w" }
            override fun x(eventTime: b_2.a_2, error: PlaybackException) { heard += error.message!! }
        }
        // f_2, h_2 and p each call one listener method. Because heard keeps call order, the list
        // shows they reached q, w and x in turn, with x getting the exception message.
        f_2(0, 0, b_2.a_2(0)).invoke(listener)
        h_2().invoke(listener)
        p(b_2.a_2(0), PlaybackException("stalled", null, 1)).invoke(listener)
        assertEquals(listOf("q", "w", "stalled"), heard)
        // The ad tag is stored in a nested bundle, placed under MediaItem.d_2.l below.
        val ads = Bundle().apply { putParcelable(MediaItem.a_2.b, Uri.parse("https://ads/tag")) }
        // g must rebuild a MediaItem.d_2 from keys named by MediaItem's own constants, including
        // the ad uri from the nested bundle.
        val item = MiscUiBundleHelpers(0).g(Bundle().apply { putParcelable(MediaItem.d_2.i, Uri.parse("https://v/1.mp4")); putString(MediaItem.d_2.j, "video/mp4"); putBundle(MediaItem.d_2.l, ads) }) as MediaItem.d_2
        assertEquals(Triple("https://v/1.mp4", "video/mp4", "https://ads/tag"), Triple(item.a.toString(), item.b, item.d!!.a.toString()))
        // An empty bundle has no uri, and g must throw NullPointerException rather than return an
        // item.
        assertThrows(NullPointerException::class.java) { MiscUiBundleHelpers(0).g(Bundle()) }
        BasePreferencesManager.putString(CommonLib.ACCESS_TOKEN, "t1")
        // The token stored in preferences must appear as the X-Access-Token header on the DataSpec
        // returned by a.
        assertEquals("t1", CallbackAndParserHelpers().a(DataSpec(Uri.parse("https://v/1.mp4"))).httpRequestHeaders["X-Access-Token"])
        // d must give exactly one extractor for an empty uri and no headers, and it must be a
        // TsExtractor.
        assertTrue(CallbackAndParserHelpers().d(Uri.EMPTY, emptyMap()).single() is com.google.android.exoplayer2.extractor.ts.TsExtractor)
    }

    @Test
    fun sdkAnswersAreParsedTrackedAndLogged() {
        // Writes protobuf field 1 as 0 and field 3 as 32 bytes by hand, so b has a serialized key
        // to parse for the type url below.
        val key = ByteArrayOutputStream().also { CodedOutputStream.newInstance(it).apply { writeUInt32(1, 0); writeBytes(3, ByteString.copyFrom(ByteArray(32) { 7 })); flush() } }.toByteArray()
        val type = "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key"
        // With prefix TINK and id 9, the parsed key must have the TINK variant and id requirement
        // 9. An unknown type url with RAW and no id must be rejected with
        // IllegalArgumentException.
        val parsed = CallbackAndParserHelpers().b(r(type, ByteString.copyFrom(key), "TINK", 9)) as x
        assertEquals(Variant.TINK to 9, parsed.variant to parsed.idRequirementOrNull)
        assertThrows(IllegalArgumentException::class.java) { CallbackAndParserHelpers().b(r("other", ByteString.EMPTY, "RAW", null)) }
        // The JSON includes an extra field x. Parsing must still succeed, giving name main,
        // importance 4 and one frame.
        val thread = CallbackAndParserHelpers().f(JsonReader(StringReader("""{"importance":4,"name":"main","frames":[{"key":"k","value":"v"}],"x":1}"""))) as ReportThread
        assertEquals(Triple("main", 4, 1), Triple(thread.name, thread.importance, thread.frames.size))
        // The task is already complete with true, so e can read the result at once. It must be
        // stored as the health status and logged as the health-check event.
        CallbackAndParserHelpers().e(TaskCompletionSource<Boolean>().apply { setResult(true) }.task)
        assertEquals(true, PaymentsCommonState.gpayHealthStatus)
        assertEquals("SDKUpiGpayHealthCheckStatus", Jumbo.events.last().eventName)
        CallbackAndParserHelpers().h(IllegalStateException("gpay down"))
        // Drains pending main-thread work before the last event's table is checked.
        idle()
        assertEquals("app_debug_events", Jumbo.events.last().tableName)
        val crashlytics = com.google.firebase.crashlytics.a_2()
        val handler = com.google.firebase.crashlytics.internal.breadcrumbs.a_2 { }
        // a on the e_2 wrapper must register the handler as the only entry in c.
        e_2(crashlytics).a(handler)
        assertEquals(listOf(handler), crashlytics.c)
        var success: Any? = null
        // The single-argument lambda form must receive the value passed to onSuccess.
        e_2({ it: Any? -> success = it }).onSuccess("ok")
        assertEquals("ok", success)
    }
}
