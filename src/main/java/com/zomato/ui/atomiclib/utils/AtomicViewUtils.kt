/*
 * Static view helpers: pixel conversion from display metrics, margins, backgrounds and strokes,
 * alignment to gravity, and binding image, text and icon data to views; many methods are thin
 * aliases of each other.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.zimageloader.ZImageLoader

object AtomicViewUtils {
    /**
     * URL scheme for images bundled as drawable resources; the rest of the URL must be an integer
     * resource id.
     */
    private const val BUNDLED_IMAGE_PREFIX = "vector://"

    /**
     * Reads the system display metrics, so the value ignores any caller's Context and its
     * configuration.
     */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Uses the Context's density: 10 dp at density 2.75 is 27.5, rounded to 28.
     */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density)

    @JvmStatic
    fun loadImage(imageView: ImageView?, imageData: ImageData?, placeholder: Int?, defaults: Int) = setImageData(imageView, imageData, placeholder)

    @JvmStatic
    fun loadImage(imageView: ImageView?, imageData: ImageData?, placeholder: Int?, error: Int?, defaults: Int) = setImageData(imageView, imageData, placeholder)

    @JvmStatic
    fun finishActivity(activity: Activity) = activity.finish()

    @JvmStatic
    fun orEmpty(text: String?): String = text.orEmpty()

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View) {
        view.background = GradientDrawable().apply { setColor(color); cornerRadius = radius }
    }

    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? = resolveColor(context, colorData)

    @JvmStatic
    fun scrollToPosition(position: Int, recyclerView: RecyclerView?) {
        recyclerView?.scrollToPosition(position)
    }

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Same value as getScreenHeight.
     */
    @JvmStatic
    fun getDisplayHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getDeviceHeight(): Int = getScreenHeight()

    /**
     * Valid only after measure; e.g. measured 120 with margins 8 and 4 gives 132, and params
     * without margins count as 0.
     */
    @JvmStatic
    fun getHeightWithMargins(view: View): Int =
        view.measuredHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0)

    /**
     * Width and height come straight from layout params, so MATCH_PARENT and WRAP_CONTENT arrive
     * as -1 and -2; no params gives 0.
     */
    @JvmStatic
    fun getImageLoadParams(placeholder: Int?, imageView: ImageView) = ZImageLoader.Params(imageView.layoutParams?.width ?: 0, imageView.layoutParams?.height ?: 0, placeholder)

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int =
        context.resources.getDimensionPixelOffset(dimenRes)

    /**
     * Does nothing unless the params are MarginLayoutParams; reassigning them makes the view
     * request layout.
     */
    @JvmStatic
    fun setMargins(view: View, start: Int, top: Int, end: Int, bottom: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.setMargins(start, top, end, bottom); view.layoutParams = it }
    }

    @JvmStatic
    fun setMarginsFromDimens(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) {
        // A null view or params other than MarginLayoutParams end the call with nothing changed.
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val res = view.resources
        // Each non-null argument is a dimension resource; start and end write leftMargin and
        // rightMargin, and null sides stay as they were.
        start?.let { params.leftMargin = res.getDimensionPixelOffset(it) }
        top?.let { params.topMargin = res.getDimensionPixelOffset(it) }
        end?.let { params.rightMargin = res.getDimensionPixelOffset(it) }
        bottom?.let { params.bottomMargin = res.getDimensionPixelOffset(it) }
        view.layoutParams = params
    }

    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, imageData: ImageData?, placeholder: Int? = null) {
        imageView ?: return
        val url = imageData?.url
        // A null or blank URL hides the view; any other URL makes it visible and is stored in its
        // tag.
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.tag = url
        val bundledId = url.removePrefix(BUNDLED_IMAGE_PREFIX).toIntOrNull()
        when {
            url.startsWith(BUNDLED_IMAGE_PREFIX) && bundledId != null -> imageView.setImageResource(bundledId)
            // With no placeholder the drawable is cleared, so an earlier image is not left
            // showing.
            placeholder != null -> imageView.setImageResource(placeholder)
            else -> imageView.setImageDrawable(null)
        }
    }

    @JvmStatic
    fun setImage(imageView: ImageView?, imageData: ImageData?, placeholder: Int?) = setImageData(imageView, imageData, placeholder)

    @JvmStatic
    fun scrollToPosition(list: androidx.recyclerview.widget.RecyclerView, position: Int) = list.scrollToPosition(position)

    /**
     * Unlike the Context overload, this uses the system density.
     */
    @JvmStatic
    fun dpToPx(dp: Number): Int = toIntPixels(dp)

    @JvmStatic
    fun setRoundedImageData(imageView: ZRoundedImageView?, imageData: ImageData?) = setImageData(imageView, imageData)

    @JvmStatic
    fun getColor(context: Context, colorData: ColorData?): Int? = resolveColor(context, colorData)

    /**
     * Qualified so the call reaches the package-level function; an unqualified call would resolve
     * to this method and recurse.
     */
    @JvmStatic
    fun setTextData(view: TextView?, data: ZTextData?) = com.zomato.ui.atomiclib.utils.setTextData(view, data)

    @JvmStatic
    fun setZTextData(view: TextView?, data: ZTextData?) = setTextData(view, data)

    @JvmStatic
    fun setIconData(view: TextView?, data: IconData?) = com.zomato.ui.atomiclib.utils.setIconData(view, data)

    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? = com.zomato.ui.atomiclib.utils.resolveColor(context, colorData)

    @JvmStatic
    fun toFloatPixels(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

    /**
     * Rounds the float result: 1.5 dp at density 3 is 4.5, giving 5.
     */
    @JvmStatic
    fun toIntPixels(dp: Number): Int = Math.round(toFloatPixels(dp))

    /**
     * Exact, case-sensitive match: "center" centres horizontally, "right" or "end" gives END, and
     * null, "left" or "Center" give START.
     */
    @JvmStatic
    fun getGravityFromAlignment(alignment: String?): Int = when (alignment) {
        "center" -> Gravity.CENTER_HORIZONTAL
        "right", "end" -> Gravity.END
        else -> Gravity.START
    }

    /**
     * Stroke width is in pixels; the new drawable replaces the background.
     */
    @JvmStatic
    fun applyCardStyle(view: View, bgColor: Int, cornerRadius: Float, borderColor: Int, strokeWidth: Int) {
        view.background = GradientDrawable().apply {
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, borderColor)
        }
    }

    @JvmStatic
    fun setStrokeColors(view: View, color: Int, pressedColor: Int) {
        val width = view.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
        fun stroke(strokeColor: Int) = GradientDrawable().apply { setStroke(width, strokeColor) }
        // Pressed state goes first because a StateListDrawable uses the first matching state, and
        // the empty set matches everything.
        view.foreground = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), stroke(pressedColor))
            addState(intArrayOf(), stroke(color))
        }
    }
}

/**
 * Top-level form of getGravityFromAlignment taking a non-null alignment.
 */
fun getTextGravity(alignment: String): Int = AtomicViewUtils.getGravityFromAlignment(alignment)
