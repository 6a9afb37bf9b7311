// Stand-in for ExoPlayer's AdsMediaSource: it keeps the ads that failed to load with their errors; an ad's prepare listener (renamed b) hands its error over on the source's handler.
package com.google.android.exoplayer2.source.ads

import android.os.Handler
import androidx.camera.camera2.internal.compat.c0
import com.google.android.exoplayer2.source.w
import java.io.IOException

class AdsMediaSource(private val handler: Handler) {
    val adLoadErrors = LinkedHashMap<w.b, IOException>()

    fun handlePrepareError(mediaPeriodId: w.b, error: IOException) { adLoadErrors[mediaPeriodId] = error }

    class b(@JvmField val `this$0`: AdsMediaSource) {
        /** The error the ad's load failed with. */
        lateinit var error: IOException

        fun onPrepareError(mediaPeriodId: w.b, e: IOException) {
            error = e
            `this$0`.handler.post(c0(4, this, mediaPeriodId))
        }
    }
}
