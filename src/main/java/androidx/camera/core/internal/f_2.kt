/*
 * Groups a listener event and small static helpers. The event calls q() on each b_2 listener it is
 * given. The helpers append a fixed sequence of values to a StringBuilder, measure a distance
 * along one axis, or read a config option.
 */
package androidx.camera.core.internal

import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.analytics.b_2
import com.google.android.exoplayer2.util.p
import com.google.android.filament.utils.Float3
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class f_2(i: Int, l: Long, info: b_2.a_2) : p.a_2<Any?> {
    override fun invoke(listener: Any?) {
        (listener as b_2).q()
    }

    companion object {
        @JvmStatic fun h() {}

        /**
         * Values are appended in argument order with no separators, and a null value appears as
         * the text null.
         */
        @JvmStatic fun j(builder: StringBuilder, value: Int?, first: String, second: String, third: String) {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic fun i(builder: StringBuilder, image: ImageData, separator: String, color: ColorData, suffix: String) {
            builder.append(image)
            builder.append(separator)
            builder.append(color)
            builder.append(suffix)
        }

        /**
         * The new ObjectRef's element starts out null, because value is only passed to
         * kotlin.f_2.b and is never stored.
         */
        @JvmStatic fun g(value: Any?): Ref.ObjectRef<Any?> {
            kotlin.f_2.b(value)
            return Ref.ObjectRef<Any?>()
        }

        /**
         * Returns a new, unfinished builder so that callers can keep appending: f("(", 3, ", ", 4,
         * ")") holds "(3, 4)".
         */
        @JvmStatic fun f(prefix: String, first: Int, separator: String, second: Int, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
        }

        /**
         * The whole builder is converted, so any text appended earlier is also part of the
         * returned string.
         */
        @JvmStatic fun e(builder: StringBuilder, flag: Boolean, c: Char): String {
            builder.append(flag)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic fun d(builder: StringBuilder, data: ActionItemData, suffix: String): String {
            builder.append(data)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic fun c(prefix: String, fragment: Fragment, suffix: String): String {
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        /**
         * Gives the absolute gap between value and the vector's z component: with z = 2.5 and
         * value = 1.0 it returns 1.5.
         */
        @JvmStatic fun b(vector: Float3, value: Float): Float {
            return abs(value - vector.z)
        }

        /**
         * Looks up option g_2.s through config.k, with value as the second argument.
         */
        @JvmStatic fun a(config: g_2, value: String): String {
            return config.k(g_2.s, value)
        }
    }
}
