/*
 * Implements several unrelated callback, parser and factory interfaces, with each override
 * handling one job. The jobs are adding request headers to a DataSpec, parsing a Tink
 * XChaCha20Poly1305 key serialization, reading a thread object from crash-report JSON, recording a
 * health-check task's result, rebuilding a MediaItem.a_2 from a Bundle, logging exceptions and
 * supplying extractors. The only state it touches is PaymentsCommonState.gpayHealthStatus, which e
 * writes and then reads back for tracking. The companion functions are stateless helpers for
 * distances, null checks and string building.
 */
package androidx.camera.core.impl

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.filament.utils.Float4
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.measurement.internal.y9
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.Key
import com.google.crypto.tink.aead.a0
import com.google.crypto.tink.aead.x
import com.google.crypto.tink.internal.r
import com.google.crypto.tink.internal.t
import com.google.crypto.tink.proto.g1
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.k_2
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager
import com.zomato.commons.logging.ErrorLogger
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs
import payments.zomato.paymentkit.common.PaymentsCommonState
import payments.zomato.paymentkit.tracking.PaymentsTracker

class CallbackAndParserHelpers : HomeViewPager.Listener,
    com.google.android.exoplayer2.g_2.a_2<com.google.android.exoplayer2.g_2>,
    com.google.android.exoplayer2.extractor.i_2,
    com.google.crypto.tink.internal.c_2.a_2<t>,
    CrashlyticsReportJsonTransform.a_2<Any>,
    com.google.android.gms.tasks.c_2<Boolean>,
    com.google.android.exoplayer2.upstream.w.b_2,
    com.google.android.exoplayer2.util.g_2<Any?>,
    com.google.android.gms.tasks.d_2 {

    companion object {
        @JvmStatic
        fun absZDistance(other: Float4, from: Float): Float = abs(other.z - from)

        @JvmStatic
        fun logCloneFailure(cloneNotSupportedException: CloneNotSupportedException): Any {
            // After logging, a new plain object is returned, so each call yields a distinct
            // instance carrying no data.
            ErrorLogger.logException(cloneNotSupportedException)
            return Any()
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, p0: Int, p1: Char): String {
            // The char is appended as a character, not a code. For example, 42 and ',' give "42,".
            builder.append(p0)
            builder.append(p1)
            return builder.toString()
        }

        @JvmStatic
        fun appendBooleansAndBuild(builder: StringBuilder, bool1: Boolean?, string1: String?, bool2: Boolean?, string2: String?): String {
            // A null Boolean is appended as "null", so true, "-", null, "" gives "true-null".
            builder.append(bool1)
            builder.append(string1)
            builder.append(bool2)
            builder.append(string2)
            return builder.toString()
        }

        @JvmStatic
        fun newBooleanBuilder(string1: String?, bool1: Boolean?, string2: String?, bool2: Boolean?, string3: String?): StringBuilder =
            StringBuilder(string1).append(bool1).append(string2).append(bool2).append(string3)

        // Throws when one of the values is null, naming it by the string passed after it
        @JvmStatic
        fun checkParameters(
            first: androidx.compose.runtime.c_2?, firstName: String?,
            second: androidx.compose.runtime.w0?, secondName: String?,
            third: androidx.compose.runtime.r0?, thirdName: String?
        ) {
            // The checks run in order, so only the first null value is reported.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            Intrinsics.checkNotNullParameter(third, thirdName)
        }

        @JvmStatic
        fun appendTwoImages(builder: StringBuilder, p0: ImageData?, p1: String?, p2: ImageData?, p3: String?) {
            builder.append(p0)
            builder.append(p1)
            builder.append(p2)
            builder.append(p3)
        }
    }

    /**
     * getCommunicator is called on every request, so each DataSpec gets the headers that are
     * current at call time, passed through dataSpec.c.
     */
    override fun a(dataSpec: DataSpec): DataSpec = dataSpec.c(AtomicLibInit.getCommunicator().getRequestHeaders())

    /**
     * The argument is ignored.
     */
    override fun accept(obj: Any?) {}

    @Throws(GeneralSecurityException::class)
    override fun b(serialization: t): Key {
        // Any serialization that is not an r fails this cast with ClassCastException.
        val protoSerialization = serialization as r
        val typeUrl = protoSerialization.a
        // Only an exact match on this type URL is parsed. Any other URL throws
        // IllegalArgumentException instead of GeneralSecurityException.
        if (typeUrl == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            try {
                val keyProto = g1.L(k_2.a(), protoSerialization.c)
                // Only a J() value of 0 is accepted. Any other value throws
                // GeneralSecurityException.
                if (keyProto.J() == 0) {
                    return x.a(a0.a(protoSerialization.e), y9(com.google.crypto.tink.util.a_2.a(keyProto.I().toByteArray())), protoSerialization.f)
                }
                throw GeneralSecurityException("Only version 0 keys are accepted")
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
            }
        } else throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
    }

    /**
     * The URI is returned unchanged.
     */
    override fun c(uri: Uri): Uri = uri

    override fun d(uri: Uri, responseHeaders: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.e_2> {
        // The URI and response headers are ignored. Each call delegates to a(), so it gets a fresh
        // array holding one new TsExtractor.
        return a()
    }

    override fun e(completedTask: Task<Boolean>) {
        // The outcome is stored in shared state before tracking, so other readers of
        // gpayHealthStatus see the same value that is tracked.
        PaymentsCommonState.gpayHealthStatus = completedTask.m(ApiException::class.java)
        val flag = PaymentsCommonState.gpayHealthStatus
        // The tracked value maps true to "1", false to "0" and null to "2".
        PaymentsTracker.trackEvent(
            "SDKUpiGpayHealthCheckStatus",
            if (flag != null) (if (flag) "1" else "0") else "2",
            null, null, null, 28
        )
    }

    // Reads one thread object: its frames, name and importance
    @Throws(IOException::class)
    override fun f(reader: JsonReader): Any {
        val builder = com.google.firebase.crashlytics.internal.model.r.a_2()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "frames" -> {
                    val frames = ArrayList<Any?>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each array element is parsed by CrashlyticsReportJsonTransform.a, and
                        // the frames keep their JSON order.
                        frames.add(CrashlyticsReportJsonTransform.a(reader))
                    }
                    reader.endArray()
                    // The frames are wrapped read-only before they are stored in the builder.
                    builder.c = Collections.unmodifiableList(frames) ?: throw NullPointerException("Null frames")
                }
                "name" -> {
                    // Keys may come in any order. If a key repeats, its later value overwrites the
                    // earlier one.
                    builder.a = reader.nextString() ?: throw NullPointerException("Null name")
                }
                "importance" -> builder.b = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        // Unknown keys are skipped with skipValue, so the reader is positioned at the object's end
        // here.
        reader.endObject()
        // The object is built only after the closing brace has been consumed.
        return builder.a()
    }

    override fun g(bundle: Bundle): com.google.android.exoplayer2.g_2 {
        // The !! throws NullPointerException when the Bundle has no Uri under MediaItem.a_2.b.
        return MediaItem.a_2(MediaItem.a_2.a_3(bundle.getParcelable<Uri>(MediaItem.a_2.b)!!))
    }

    override fun h(exception: Exception) {
        // The failure is logged and not rethrown.
        ErrorLogger.logException(exception)
    }

    override fun a(): Array<com.google.android.exoplayer2.extractor.e_2> {
        // A new TsExtractor is created on each call, so callers never share an extractor instance.
        return arrayOf(TsExtractor())
    }
}
