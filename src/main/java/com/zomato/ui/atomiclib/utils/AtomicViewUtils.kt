package com.zomato.ui.atomiclib.utils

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

/** Binding helpers of the UI kit. */
object AtomicViewUtils {
    private const val BUNDLED_IMAGE_PREFIX = "vector://"

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density)

    /** Shows [imageData] as [setImageData] does; [defaults] are the flags of the arguments left out. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, imageData: ImageData?, placeholder: Int?, defaults: Int) = setImageData(imageView, imageData, placeholder)

    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? = resolveColor(context, colorData)

    @JvmStatic
    fun scrollToPosition(position: Int, recyclerView: RecyclerView?) {
        recyclerView?.scrollToPosition(position)
    }

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getDisplayHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int =
        context.resources.getDimensionPixelOffset(dimenRes)

    /** Sets [view]'s margins (px). */
    @JvmStatic
    fun setMargins(view: View, start: Int, top: Int, end: Int, bottom: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.setMargins(start, top, end, bottom); view.layoutParams = it }
    }

    /** Sets the margins from dimension resources; a null side keeps its margin. */
    @JvmStatic
    fun setMarginsFromDimens(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val res = view.resources
        start?.let { params.leftMargin = res.getDimensionPixelOffset(it) }
        top?.let { params.topMargin = res.getDimensionPixelOffset(it) }
        end?.let { params.rightMargin = res.getDimensionPixelOffset(it) }
        bottom?.let { params.bottomMargin = res.getDimensionPixelOffset(it) }
        view.layoutParams = params
    }

    /**
     * Shows [imageData] in [imageView]: no data or no url hides the view; a "vector://<id>" url is
     * a bundled drawable; any other url is kept as the view's tag for the image loader, with
     * [placeholder] shown meanwhile.
     */
    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, imageData: ImageData?, placeholder: Int? = null) {
        imageView ?: return
        val url = imageData?.url
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.tag = url
        val bundledId = url.removePrefix(BUNDLED_IMAGE_PREFIX).toIntOrNull()
        when {
            url.startsWith(BUNDLED_IMAGE_PREFIX) && bundledId != null -> imageView.setImageResource(bundledId)
            placeholder != null -> imageView.setImageResource(placeholder)
            else -> imageView.setImageDrawable(null)
        }
    }

    @JvmStatic
    fun setImage(imageView: ImageView?, imageData: ImageData?, placeholder: Int?) = setImageData(imageView, imageData, placeholder)

    @JvmStatic
    fun scrollToPosition(list: androidx.recyclerview.widget.RecyclerView, position: Int) = list.scrollToPosition(position)

    @JvmStatic
    fun dpToPx(dp: Number): Int = toIntPixels(dp)

    /** Shows [imageData] in a rounded image view, as [setImageData] does. */
    @JvmStatic
    fun setRoundedImageData(imageView: ZRoundedImageView?, imageData: ImageData?) = setImageData(imageView, imageData)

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

    @JvmStatic
    fun toIntPixels(dp: Number): Int = Math.round(toFloatPixels(dp))

    /** "left"/"start", "right"/"end" and "center" as horizontal gravity; anything else is start. */
    @JvmStatic
    fun getGravityFromAlignment(alignment: String?): Int = when (alignment) {
        "center" -> Gravity.CENTER_HORIZONTAL
        "right", "end" -> Gravity.END
        else -> Gravity.START
    }

    /** A card background: [bgColor] filled, corners of [cornerRadius] px, a [strokeWidth] px border in [borderColor]. */
    @JvmStatic
    fun applyCardStyle(view: View, bgColor: Int, cornerRadius: Float, borderColor: Int, strokeWidth: Int) {
        view.background = GradientDrawable().apply {
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, borderColor)
        }
    }

    /** A border drawn over the view: [color] normally, [pressedColor] while it is pressed. */
    @JvmStatic
    fun setStrokeColors(view: View, color: Int, pressedColor: Int) {
        val width = view.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
        fun stroke(strokeColor: Int) = GradientDrawable().apply { setStroke(width, strokeColor) }
        view.foreground = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), stroke(pressedColor))
            addState(intArrayOf(), stroke(color))
        }
    }
}
