/*
 * Collects a listener event that calls w() on each b_2 listener, plus static helpers. Some helpers
 * append four or five values to a StringBuilder in order. Others read an executor option from a
 * config or measure the distance from a value to a vector's w component. The last two perform
 * Compose steps: c writes a value through an updater and returns a new t0 that wraps a composer,
 * and f takes a t0 of that kind, passes it to a composable lambda and then calls A twice on a
 * composer.
 */
package androidx.camera.core.internal

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.t0
import androidx.compose.ui.platform.h1
import com.google.android.exoplayer2.analytics.b_2
import com.google.android.exoplayer2.source.t
import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic
import com.google.android.exoplayer2.util.p
import com.google.android.filament.utils.Float4
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.concurrent.Executor
import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs

class h_2() : p.a_2<Any?>, SlidingWeightedAverageBandwidthStatistic.a_2 {
    /**
     * This constructor takes its three arguments but delegates to the no-argument constructor
     * without storing any of them.
     */
    constructor(info: b_2.a_2, source: com.google.android.exoplayer2.source.p, data: t) : this()

    override fun invoke(listener: Any?) {
        (listener as b_2).w()
    }

    companion object {
        /**
         * The four strings are appended back to back in argument order, with nothing inserted
         * between them.
         */
        @JvmStatic fun h(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        @JvmStatic fun g(
            builder: StringBuilder,
            first: String,
            second: String,
            value: Int?,
            suffix: String,
        ) {
            builder.append(first)
            builder.append(second)
            // A null value is appended as the text null, between second and suffix.
            builder.append(value)
            builder.append(suffix)
        }

        /**
         * Reads option i_2.u through config.k, passing executor as the second argument, and
         * returns the result typed as an Executor.
         */
        @JvmStatic fun a(config: i_2, executor: androidx.camera.core.impl.utils.executor.d_2): Executor {
            return config.k(i_2.u, executor)
        }

        /**
         * Gives the absolute difference from the w component: with w = 3.0 and value = 5.0 it
         * returns 2.0.
         */
        @JvmStatic fun b(vector: Float4, value: Float): Float {
            return abs(value - vector.w)
        }

        /**
         * Starts a fresh builder from prefix and returns it unfinished, so further text can be
         * appended; d below does the same with ImageData.
         */
        @JvmStatic fun e(
            prefix: String,
            first: String,
            second: String,
            data: TextData,
            suffix: String,
        ): StringBuilder =
            StringBuilder(prefix).append(first).append(second).append(data).append(suffix)

        @JvmStatic fun d(
            prefix: String,
            first: String,
            second: String,
            data: ImageData,
            suffix: String,
        ): StringBuilder =
            StringBuilder(prefix).append(first).append(second).append(data).append(suffix)

        @JvmStatic fun c(
            composer: ComposerImpl,
            value: h1,
            block: kotlin.jvm.functions.p,
            checkedComposer: ComposerImpl?,
            paramName: String,
            updaterComposer: ComposerImpl,
        ): t0<Any?> {
            // Updater.b and composer.o() run before the null check on checkedComposer, so if that
            // argument is null the exception is thrown only after both side effects have happened.
            Updater.b(composer, value, block)
            composer.o()
            Intrinsics.checkNotNullParameter(checkedComposer, paramName)
            // The returned t0 wraps updaterComposer, which is a separate parameter from composer.
            return t0(updaterComposer)
        }

        @JvmStatic fun f(
            flags: Int,
            lambda: ComposableLambdaImpl,
            updater: t0<Any?>,
            composer: androidx.compose.runtime.e_2,
            firstValue: Int,
            secondValue: Int,
        ) {
            // The lambda receives flags as its last argument, and the two A calls follow it in a
            // fixed order: firstValue first, then secondValue.
            lambda.invoke(updater, composer, flags)
            composer.A(firstValue)
            composer.A(secondValue)
        }
    }
}
