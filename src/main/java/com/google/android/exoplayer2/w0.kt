/*
 * Gathers several small callbacks in one class, with kind choosing what g rebuilds from a Bundle:
 * 0 gives a MediaItem.LiveConfiguration, 1 gives a star rating x1, and anything else gives
 * TrackSelectionParameters. The remaining methods ignore kind. They either pass their input
 * through, delegate to a library helper or adjust a request.
 */
package com.google.android.exoplayer2

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.w
import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.o
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.firestore.util.f_2
import com.zomato.ui.atomiclib.init.AtomicLibInit

import java.security.GeneralSecurityException

class w0(val kind: Int) :
    g_2.a_2<g_2>,
    Id3Decoder.a_2,
    o.a_2<Key, Any>,
    CrashlyticsReportJsonTransform.a_2<Any>,
    f_2<Any?, Any>,
    w.b_2 {
    override fun a(dataSpec: DataSpec): DataSpec {
        // Request headers are fetched from the AtomicLibInit communicator on every call and passed
        // to DataSpec.c.
        return dataSpec.c(AtomicLibInit.getCommunicator().getRequestHeaders())
    }

    override fun apply(input: Any?): Any {
        // input must be a Cursor on a valid row; column 0 is read as a long.
        return (input as Cursor).getLong(0)
    }

    override fun b(
        majorVersion: Int, id0: Int, id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        return false
    }

    override fun c(uri: Uri): Uri {
        return uri
    }

    override fun f(jsonReader: JsonReader): Any {
        return CrashlyticsReportJsonTransform.a(jsonReader)
    }

    override fun g(bundle: Bundle): g_2 =
        when (kind) {
            0 -> {
                // Each missing key falls back to the matching field of the unset configuration f.
                val unset = MediaItem.LiveConfiguration.f
                MediaItem.LiveConfiguration(
                    bundle.getLong(MediaItem.LiveConfiguration.g, unset.a),
                    bundle.getLong(MediaItem.LiveConfiguration.h, unset.b),
                    bundle.getLong(MediaItem.LiveConfiguration.i, unset.c),
                    bundle.getFloat(MediaItem.LiveConfiguration.j, unset.d),
                    bundle.getFloat(MediaItem.LiveConfiguration.k, unset.e)
                )
            }
            1 -> {
                // Only star ratings (rating type 2) may be restored here.
                com.google.android.exoplayer2.util.a_2.b(bundle.getInt(o1.a, -1) == 2)
                // Max stars defaults to 5. A rating of -1, which is also the default, means
                // unrated; for example, max 4 with no rating gives x1(4).
                val maxStars = bundle.getInt(x1.e, 5)
                val starRating = bundle.getFloat(x1.f, -1.0f)
                if (starRating == -1.0f) x1(maxStars) else x1(maxStars, starRating)
            }
            else ->
                TrackSelectionParameters(TrackSelectionParameters.Builder(bundle))
        }

    @Throws(GeneralSecurityException::class)
    override fun h(key: Key): Any {
        // key must be the mac g_2 type, otherwise the cast throws before anything is wrapped.
        return com.google.crypto.tink.mac.internal.b_2(key as com.google.crypto.tink.mac.g_2)
    }
}
