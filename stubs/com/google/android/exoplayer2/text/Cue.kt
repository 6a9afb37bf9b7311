// Stand-in for ExoPlayer's subtitle cue, its renamed builder and Bundle keys.
package com.google.android.exoplayer2.text

import android.graphics.Bitmap
import android.text.Layout
import com.google.android.exoplayer2.g_2

class Cue(@JvmField val values: Builder) : g_2 {
    /** a text, b bitmap, c/d alignments, e/f/g line, type, anchor, h/i position, anchor, j/k text size, l size, m bitmap height, n/o window colour, p vertical, q shear. */
    data class Builder(
        var a: CharSequence? = null, var b: Bitmap? = null, var c: Layout.Alignment? = null, var d: Layout.Alignment? = null,
        var e: Float = UNSET, var f: Int = TYPE_UNSET, var g: Int = TYPE_UNSET, var h: Float = UNSET, var i: Int = TYPE_UNSET,
        var j: Int = TYPE_UNSET, var k: Float = UNSET, var l: Float = UNSET, var m: Float = UNSET, var n: Boolean = false,
        var o: Int = 0xFF000000.toInt(), var p: Int = TYPE_UNSET, var q: Float = 0f
    ) {
        fun a() = Cue(copy())
    }

    companion object {
        const val UNSET = -3.4028235E38f
        const val TYPE_UNSET = Int.MIN_VALUE
        /**
         * These keys are names, while the library keys each bundle field by its field number
         * written in base 36, so a bundle written by one does not read back in the other.
         */
        @JvmField val s = "text"
        @JvmField val t = "text_alignment"
        @JvmField val u = "multi_row_alignment"
        @JvmField val v = "bitmap"
        @JvmField val w = "line"
        @JvmField val x = "line_type"
        @JvmField val y = "line_anchor"
        @JvmField val z = "position"
        @JvmField val A = "position_anchor"
        @JvmField val B = "text_size_type"
        @JvmField val C = "text_size"
        @JvmField val D = "size"
        @JvmField val E = "bitmap_height"
        @JvmField val F = "window_color"
        @JvmField val G = "window_color_set"
        @JvmField val H = "vertical_type"
        @JvmField val I = "shear_degrees"
    }
}
