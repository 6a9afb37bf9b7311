// Stand-in for ExoPlayer's renamed bundleable values: ratings and a live configuration.
package com.google.android.exoplayer2

import android.os.Bundle

/**
 * Declares no toBundle, which ExoPlayer's Bundleable requires.
 */
interface g_2 {
    interface a_2<T : g_2> {
        fun g(bundle: Bundle): T
    }
}

abstract class o1 : g_2 {
    companion object {
        @JvmField
        val a = "rating_type"
    }
}

class HeartRating private constructor(val isRated: Boolean, val isHeart: Boolean) : o1() {
    constructor() : this(false, false)
    constructor(isHeart: Boolean) : this(true, isHeart)

    companion object {
        @JvmField
        val e = "rated"
        @JvmField
        val f = "heart"
    }
}

class x1 @JvmOverloads constructor(val maxStars: Int, val starRating: Float = -1f) : o1() {
    init {
        com.google.android.exoplayer2.util.a_2.b(maxStars > 0 && (starRating == -1f || starRating in 0f..maxStars.toFloat()))
    }

    companion object {
        @JvmField
        val e = "max_stars"
        @JvmField
        val f = "star_rating"
    }
}

class MediaItem {
    /** Where and how an item plays: its uri (a), mime type, DRM, ads, stream keys, cache key, subtitles and tag; [i] to [o] its keys in a Bundle. */
    class d_2(@JvmField val a: android.net.Uri, @JvmField val b: String?, @JvmField val c: c_2?, @JvmField val d: a_2?, @JvmField val e: List<StreamKey>, @JvmField val f: String?, @JvmField val g: List<f_2>, @JvmField val h: Any?) : g_2 {
        companion object {
            @JvmField val i = "uri"
            @JvmField val j = "mime_type"
            @JvmField val k = "drm_configuration"
            @JvmField val l = "ads_configuration"
            @JvmField val m = "stream_keys"
            @JvmField val n = "custom_cache_key"
            @JvmField val o = "subtitle_configurations"
        }
    }

    class c_2(@JvmField val a: String?) : g_2 {
        companion object {
            @JvmField val b = "scheme"
            @JvmField val q = object : g_2.a_2<c_2> {
                override fun g(bundle: Bundle) = c_2(bundle.getString(b))
            }
        }
    }

    class a_2(builder: a_3) : g_2 {
        @JvmField val a: android.net.Uri = builder.uri

        class a_3(val uri: android.net.Uri)

        companion object {
            @JvmField val b = "ad_tag_uri"
            @JvmField val c: g_2.a_2<g_2> = androidx.camera.core.impl.CallbackAndParserHelpers()
        }
    }

    class f_2(@JvmField val a: android.net.Uri) : g_2 {
        companion object {
            @JvmField val b = "uri"
            @JvmField val o = object : g_2.a_2<f_2> {
                override fun g(bundle: Bundle) = f_2(bundle.getParcelable<android.net.Uri>(b)!!)
            }
        }
    }

    /**
     * Keeps none of its indexes; ExoPlayer's StreamKey holds periodIndex, groupIndex and
     * streamIndex.
     */
    class StreamKey(periodIndex: Int, groupIndex: Int, streamIndex: Int) : g_2

    class LiveConfiguration(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Float, @JvmField val e: Float) : g_2 {
        companion object {
            @JvmField
            val f = LiveConfiguration(C_TIME_UNSET, C_TIME_UNSET, C_TIME_UNSET, -3.4028235E38f, -3.4028235E38f)
            @JvmField
            val g = "target_offset_ms"
            @JvmField
            val h = "min_offset_ms"
            @JvmField
            val i = "max_offset_ms"
            @JvmField
            val j = "min_playback_speed"
            @JvmField
            val k = "max_playback_speed"
        }
    }
}

const val C_TIME_UNSET = Long.MIN_VALUE + 1
