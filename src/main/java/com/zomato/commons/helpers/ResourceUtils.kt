/*
 * Resolves colors, dimensions and strings against a context stored by init. init must run first,
 * and it keeps the application context so that no activity is held.
 */
package com.zomato.commons.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

object ResourceUtils {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    val appContext: Context get() = context

    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun resolveColor(colorRes: Int): Int = getColor(colorRes)

    @JvmStatic
    fun getColorWithAlpha(alpha: Float, colorRes: Int): Int =
        ColorUtils.setAlphaComponent(getColor(colorRes), (alpha * 255).toInt())

    @JvmStatic
    fun getDimension(dimenRes: Int): Float = context.resources.getDimension(dimenRes)

    @JvmStatic
    fun getDimenFloat(dimenRes: Int): Float = getDimension(dimenRes)

    @JvmStatic
    fun getDimenInt(dimenRes: Int): Int = getDimensionPixelOffset(dimenRes)

    /**
     * Truncates the pixel value: 10.6 px gives 10, where getDimensionPixelSize would give 11.
     */
    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int): Int = context.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun h(dimenRes: Int): Int = getDimensionPixelOffset(dimenRes)

    /**
     * Rounds, and keeps any nonzero size at least one pixel.
     */
    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getString(stringRes: Int): String = context.getString(stringRes)

    @JvmStatic
    fun getFormattedString(stringRes: Int, vararg args: Any?): String = context.getString(stringRes, *args)
}
