// Stand-in for Lottie: animations fetched and read for their length, a drawable playing one.
package com.airbnb.lottie

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.camera.core.SwitchTask
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore

fun interface LottieListener<T> {
    fun onResult(result: T)
}

class LottieComposition(val frameRate: Float, val startFrame: Float, val endFrame: Float) {
    val duration get() = (endFrame - startFrame) / frameRate * 1000f
}

class LottieTask<T>(work: () -> T) {
    private val listeners = ArrayList<LottieListener<T>>()
    private val failureListeners = ArrayList<LottieListener<Throwable>>()
    private var result: Result<T>? = null

    init {
        EXECUTOR.execute {
            val outcome = runCatching(work)
            MAIN.post { result = outcome; outcome.onSuccess { v -> listeners.forEach { it.onResult(v) } }.onFailure { e -> failureListeners.forEach { it.onResult(e) } } }
        }
    }

    fun addListener(listener: LottieListener<T>) = apply { listeners += listener; result?.onSuccess(listener::onResult) }

    fun addFailureListener(listener: LottieListener<Throwable>) = apply { failureListeners += listener; result?.onFailure(listener::onResult) }

    companion object {
        private val EXECUTOR = Executors.newCachedThreadPool()
        private val MAIN = Handler(Looper.getMainLooper())
    }
}

object LottieCompositionFactory {
    @JvmStatic
    fun fromUrl(context: android.content.Context, url: String) = LottieTask {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) throw IOException("Unable to fetch $url. Failed with ${connection.responseCode}")
            val json = JSONObject(connection.inputStream.bufferedReader().readText())
            // Keeps only frame rate and range; Lottie parses the whole composition.
            LottieComposition(json.getDouble("fr").toFloat(), json.getDouble("ip").toFloat(), json.getDouble("op").toFloat())
        } finally {
            connection.disconnect()
        }
    }
}

/** Plays a composition; with [Y], a frame's progress is set off the main thread under [R] and redrawn on it. */
class LottieDrawable : Drawable() {
    class CompositionLayer {
        var progress = 0f
            private set

        fun s(progress: Float) {
            this.progress = progress
        }
    }

    class Animator {
        @Volatile
        var value = 0f

        fun e() = value
    }

    @JvmField var r: CompositionLayer? = null
    @JvmField val R = Semaphore(1)
    @JvmField val b = Animator()
    @JvmField var M = false
    @JvmField var S: Handler? = null
    @JvmField var T: Runnable? = null
    var composition: LottieComposition? = null
        private set
    private val paint = Paint().apply { color = 0xFFE23744.toInt() }

    fun setComposition(composition: LottieComposition): Boolean {
        if (this.composition == composition) return false
        this.composition = composition
        r = CompositionLayer()
        M = true
        invalidateSelf()
        return true
    }

    /**
     * Starts a new animator on each call, so calls overlap; Lottie's drawable reuses one animator.
     */
    fun playAnimation() {
        val duration = composition?.duration?.toLong() ?: return
        ValueAnimator.ofFloat(0f, 1f).setDuration(duration).apply {
            addUpdateListener {
                b.value = it.animatedValue as Float
                M = true
                if (Y) EXECUTOR.execute(SwitchTask(this@LottieDrawable, 1)) else { r?.s(b.e()); invalidateSelf() }
            }
        }.start()
    }

    /**
     * Fills its bounds with one colour faded by progress; Lottie renders the composition's layers.
     */
    override fun draw(canvas: Canvas) {
        paint.alpha = (255 * (r?.progress ?: 0f)).toInt()
        canvas.drawRect(bounds, paint)
        M = false
    }

    /**
     * draw overwrites this from progress each frame; Lottie's drawable keeps the set alpha.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        @JvmField
        var Y = false
        private val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
