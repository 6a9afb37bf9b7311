/*
 * Gathers several unrelated callbacks in one class, with kind choosing what g rebuilds from a
 * Bundle: kind 0 gives a HeartRating and any other kind gives a Cue. The extractor factories
 * return a new single Ac4Extractor array on each call, whatever the URI or headers. JSON reading
 * goes to CrashlyticsReportJsonTransform.b. The failure callback records the in-app prompt as
 * shown, in a global flag and a stored time. Only kind is kept, and g is the sole method that
 * depends on it.
 */
package com.google.android.exoplayer2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.JsonReader

import com.google.android.exoplayer2.drm.b_2
import com.google.android.exoplayer2.extractor.e_2
import com.google.android.exoplayer2.extractor.i_2
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.gms.tasks.d_2
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.util.CrystalInAppHelper

class s0(val kind: Int) :
    g_2.a_2<g_2>,
    b_2.b_3,
    i_2,
    CrashlyticsReportJsonTransform.a_2<Any>,
    d_2 {
    /**
     * Each call builds a fresh array and extractor, so no instance is shared between callers.
     */
    override fun a(): Array<e_2> =
        arrayOf(Ac4Extractor())

    /**
     * The URI and response headers are not consulted; the result is whatever a() builds.
     */
    override fun d(
        uri: Uri,
        responseHeaders: Map<String, List<String>>
    ): Array<e_2> = a()

    override fun f(jsonReader: JsonReader): Any {
        return CrashlyticsReportJsonTransform.b(jsonReader)
    }

    override fun g(bundle: Bundle): g_2 =
        when (kind) {
            0 -> {
                // Only heart ratings (rating type 0) may be restored here.
                com.google.android.exoplayer2.util.a_2.b(bundle.getInt(o1.a, -1) == 0)
                // A rated bundle restores the stored heart value, which is false when that key is
                // missing; otherwise the unrated constructor is used.
                if (bundle.getBoolean(HeartRating.e, false)) {
                    HeartRating(bundle.getBoolean(HeartRating.f, false))
                } else {
                    HeartRating()
                }
            }
            else ->
                Cue.Builder().apply {
                    // Each field below is set only when its key is present, leaving the builder's
                    // own default otherwise.
                    bundle.getCharSequence(Cue.s)?.let {
                        a = it
                    }
                    (bundle.getSerializable(Cue.t) as Layout.Alignment?)?.let {
                        c = it
                    }
                    (bundle.getSerializable(Cue.u) as Layout.Alignment?)?.let {
                        d = it
                    }
                    (bundle.getParcelable(Cue.v) as Bitmap?)?.let {
                        b = it
                    }
                    // Line value and line type are applied only together, so a bundle holding just
                    // one of the two keys sets neither.
                    if (bundle.containsKey(Cue.w) && bundle.containsKey(Cue.x)) {
                        val line =
                            bundle.getFloat(Cue.w)
                        val lineType =
                            bundle.getInt(Cue.x)
                        e = line
                        f = lineType
                    }
                    if (bundle.containsKey(Cue.y)) {
                        g = bundle.getInt(Cue.y)
                    }
                    if (bundle.containsKey(Cue.z)) {
                        h = bundle.getFloat(Cue.z)
                    }
                    if (bundle.containsKey(Cue.A)) {
                        i = bundle.getInt(Cue.A)
                    }
                    // Size comes from C and its type from B, again only when both keys exist.
                    if (bundle.containsKey(Cue.C) && bundle.containsKey(Cue.B)) {
                        val size =
                            bundle.getFloat(Cue.C)
                        val sizeType =
                            bundle.getInt(Cue.B)
                        k = size
                        j = sizeType
                    }
                    if (bundle.containsKey(Cue.D)) {
                        l = bundle.getFloat(Cue.D)
                    }
                    if (bundle.containsKey(Cue.E)) {
                        m = bundle.getFloat(Cue.E)
                    }
                    // A value under F sets o and turns n on, but the check below clears n unless G
                    // is stored as true. For example, F present with G absent leaves o set and n
                    // false.
                    if (bundle.containsKey(Cue.F)) {
                        o = bundle.getInt(Cue.F)
                        n = true
                    }
                    if (!bundle.getBoolean(
                            Cue.G,
                            false
                        )
                    ) {
                        n = false
                    }
                    if (bundle.containsKey(Cue.H)) {
                        p = bundle.getInt(Cue.H)
                    }
                    if (bundle.containsKey(Cue.I)) {
                        q = bundle.getFloat(Cue.I)
                    }
                }.a()
        }

    // On failure the in-app prompt is still marked as shown and the time is stored.
    override fun h(e: Exception) {
        CrystalInAppHelper.inAppShown = true
        BasePreferencesManager.putLong(
            System.currentTimeMillis(),
            "in_app_shown_time"
        )
    }

    /**
     * Nothing is held that needs releasing, so this is empty.
     */
    override fun release() {
    }
}
