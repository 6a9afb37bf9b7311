/*
 * Holds small adapters and static helpers that share no state, since each member works only on its
 * arguments. apply reads a long from a cursor row. g rebuilds a MediaItem.d_2 from a Bundle: each
 * optional nested bundle or bundle list is converted when present and defaulted when absent, then
 * everything is passed to one constructor call. The companion functions measure distances, turn
 * dimensions into pixels and append values to a caller's StringBuilder.
 */
package androidx.camera.core

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.MediaItem
import com.google.android.filament.utils.Float4
import com.google.common.collect.ImmutableList
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import kotlin.math.abs

class MiscUiBundleHelpers(i: Int) :
    com.google.android.datatransport.runtime.scheduling.persistence.p.a_2<Any?, Any?>,
    com.google.android.exoplayer2.g_2.a_2<com.google.android.exoplayer2.g_2>,
    com.google.firebase.firestore.util.f_2<Any?, Any?> {

    /**
     * The cursor must already be on a row, because only column 0 of the current row is read. A
     * non-Cursor input fails the cast.
     */
    override fun apply(input: Any?): Any? = (input as Cursor).getLong(0)

    /**
     * The Uri is the one required entry. Objects.requireNonNull throws NullPointerException when
     * it is missing, while every other entry falls back to null or an empty list.
     */
    override fun g(bundle: Bundle): com.google.android.exoplayer2.g_2 {
        val drmBundle = bundle.getBundle(MediaItem.d_2.k)
        val drmConfiguration = if (drmBundle == null) null else MediaItem.c_2.q.g(drmBundle)
        val adsBundle = bundle.getBundle(MediaItem.d_2.l)
        // The converted value is cast to MediaItem.a_2, so a conversion returning any other type
        // throws ClassCastException.
        val adsConfiguration = if (adsBundle != null) MediaItem.a_2.c.g(adsBundle) as MediaItem.a_2 else null
        val streamKeyBundles = bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.m)
        // A missing list becomes an empty ImmutableList rather than null, so the constructor
        // always receives a list for stream keys and subtitles.
        val streamKeys = if (streamKeyBundles == null) { ImmutableList.of() } else { com.google.android.exoplayer2.util.c_2.a(com.facebook.appevents.internal.a_2(), streamKeyBundles) }
        val subtitleBundles = bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.o)
        val subtitles = if (subtitleBundles == null) { ImmutableList.of() } else { com.google.android.exoplayer2.util.c_2.a(MediaItem.f_2.o, subtitleBundles) }
        // Arguments go in this order: the Uri, the string under j, DRM, ads, stream keys, the
        // string under n, subtitles, and a null last argument.
        return MediaItem.d_2(
            Objects.requireNonNull(bundle.getParcelable<Uri>(MediaItem.d_2.i)), bundle.getString(MediaItem.d_2.j),
            drmConfiguration, adsConfiguration, streamKeys, bundle.getString(MediaItem.d_2.n),
            subtitles,
            null
        )
    }

    companion object {
        @JvmStatic
        fun absYDistance(other: Float4, to: Float): Float = abs(to - other.y)

        @JvmStatic
        fun getButtonDimensionPixels(zukButton: ZUKButton, dimenId: Int): Int {
            // getDimensionPixelOffset truncates the converted size, so a dimension of 10.7 px
            // yields 10.
            return zukButton.getContext().getResources().getDimensionPixelOffset(dimenId)
        }

        @JvmStatic
        fun dpToPx(view: SnippetView, expression: String?, dp: Int): Int {
            // Fails with the given expression text when the view has no context
            val context: Context = view.getContext() ?: throw NullPointerException("$expression must not be null")
            return AtomicViewUtils.dpToPx(dp, context)
        }

        @JvmStatic
        fun appendStringsAndBuild(builder: StringBuilder, p0: String?, p1: String?): String {
            // A null String is appended as the text "null", so "a" and null give "anull". Earlier
            // builder contents stay in the returned string.
            builder.append(p0)
            builder.append(p1)
            return builder.toString()
        }

        @JvmStatic
        fun newIntegerBuilder(string1: String?, string2: String?, string3: String?, number: Int?, string4: String?): StringBuilder =
            StringBuilder(string1).append(string2).append(string3).append(number).append(string4)

        @JvmStatic
        fun unmodifiableCopy(map: HashMap<*, *>): Map<*, *> = Collections.unmodifiableMap(HashMap<Any?, Any?>(map))

        @JvmStatic
        fun appendColorData(builder: StringBuilder, p0: ColorData?, p1: String?, p2: Int?, p3: String?) {
            // Nothing is returned, so callers read the builder afterwards. Each object is appended
            // through its string form.
            builder.append(p0)
            builder.append(p1)
            builder.append(p2)
            builder.append(p3)
        }

        @JvmStatic
        fun appendImageAndButton(builder: StringBuilder, p0: ImageData?, p1: String?, p2: ButtonData?, p3: String?) {
            builder.append(p0)
            builder.append(p1)
            builder.append(p2)
            builder.append(p3)
        }

        @JvmStatic
        fun appendTextAndImage(builder: StringBuilder, p0: TextData?, p1: String?, p2: ImageData?, p3: String?) {
            builder.append(p0)
            builder.append(p1)
            builder.append(p2)
            builder.append(p3)
        }
    }
}
