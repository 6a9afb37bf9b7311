/*
 * Binds text and icon models to TextViews and sets padding and margins. Null or empty text or icon
 * code hides the view; otherwise the view is shown. Colours and text sizes are found by building
 * resource names in the app package, and a name with no resource leaves the view's current value.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData

private val TEXT_SIZE_STEPS = arrayOf("050", "100", "200", "300", "400", "500", "600", "700", "800", "900")

fun setTextData(view: TextView?, data: ZTextData?) {
    view ?: return
    val text = data?.text
    if (text.isNullOrEmpty()) {
        view.visibility = View.GONE
        return
    }
    view.visibility = View.VISIBLE
    view.text = text
    // Colour precedence: the resolved ColorData, else defaultColorRes, else the current text
    // colour stays.
    val context = view.context
    (resolveColor(context, data.color) ?: data.defaultColorRes?.let { ContextCompat.getColor(context, it) })
        ?.let { view.setTextColor(it) }
    // A font size wins; otherwise type 23 picks step "300", and type -1 picks "900" because
    // floorMod keeps the index between 0 and 9.
    val step = data.font?.size ?: TEXT_SIZE_STEPS[Math.floorMod(data.type, 10)]
    val sizeRes = context.resources.getIdentifier("sushi_textsize_$step", "dimen", context.packageName)
    if (sizeRes != 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(sizeRes))
}

fun setIconData(view: TextView?, data: IconData?) {
    view ?: return
    if (data?.code.isNullOrEmpty()) {
        view.visibility = View.GONE
        return
    }
    view.visibility = View.VISIBLE
    view.text = data?.code
    resolveColor(view.context, data?.color)?.let { view.setTextColor(it) }
}

fun ZIconFontTextView.bindIconData(data: IconData?) = setIconData(this, data)

/**
 * Returns null when there is no type or no matching resource; type red with tint 500 looks up
 * sushi_red_500, and a null tint looks up sushi_red.
 */
fun resolveColor(context: Context, colorData: ColorData?): Int? {
    val type = colorData?.type ?: return null
    val name = listOfNotNull("sushi", type, colorData.tint).joinToString("_")
    val id = context.resources.getIdentifier(name, "color", context.packageName)
    if (id == 0) return null
    val color = ContextCompat.getColor(context, id)
    // Alpha is scaled to 0–255 and truncated, e.g. 0.5 gives 127.
    return colorData.alpha?.let { ColorUtils.setAlphaComponent(color, (it * 255).toInt()) } ?: color
}

fun setPaddingDimens(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) {
    view ?: return
    // A null resource id keeps that side's current padding; other ids become pixel offsets.
    fun px(res: Int?, current: Int) = res?.let { view.resources.getDimensionPixelOffset(it) } ?: current
    view.setPaddingRelative(
        px(start, view.paddingStart), px(top, view.paddingTop), px(end, view.paddingEnd), px(bottom, view.paddingBottom)
    )
}

fun dimenToPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelOffset(dimenRes)

/**
 * Values are pixels; a null argument keeps that margin, and views whose params carry no margins
 * are left untouched.
 */
fun View.setViewMargins(marginStart: Int? = null, marginTop: Int? = null, marginEnd: Int? = null, marginBottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    marginStart?.let { params.marginStart = it }
    marginTop?.let { params.topMargin = it }
    marginEnd?.let { params.marginEnd = it }
    marginBottom?.let { params.bottomMargin = it }
    layoutParams = params
}
