// Stand-in for ExoPlayer's renamed analytics listener.
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.PlaybackException

/**
 * Three methods lack bodies here; every AnalyticsListener method has an empty default.
 */
interface b_2 {
    class a_2(realtimeMs: Long)

    fun q()

    fun w()

    fun x(eventTime: a_2, error: PlaybackException)

    /** The player was released. */
    fun n0() {}
}
