/*
 * Shows a row of star icons plus rating and count text, sized by a named dimension type. The type,
 * star count and spacing come from XML attributes or the constructor.
 * setDimensionConfigControllers turns the type into icon size, text size and sometimes spacing,
 * and updateStarViews rebuilds the stars from those values. Nothing is built until setRating
 * stores data, because updateStarViews returns early while ratingData is null, including during
 * init.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewMargins

class SoloStarRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    dimenConfig: String = RATING_DIMEN_TYPES.STAR_SIZE_400
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * inflate with this as root returns this view, so the LinearLayout cast in updateStarViews
     * succeeds and stars are added straight to this view.
     */
    private val container = LayoutInflater.from(context).inflate(R.layout.solo_star_rating_view,this)
    private val ratingInfoText = container?.findViewById<ZTextView>(R.id.rating_info)
    private val ratingCountText = container?.findViewById<ZTextView>(R.id.rating_count)

    /**
     * Pixel sizes written by setDimensionConfigControllers; textSize is applied to both the rating
     * and the count text.
     */
    private var iconSize = 0f
    private var starSpacing = 0
    private var textSize = 0
    private var ratingData: ZStarRatingData? = null
    private var starCount: Int = 1
    /**
     * Overwritten by every setDimensionConfigControllers call, so a tagSize from one setRating
     * call stays in use for later ratings that carry no tagSize.
     */
    private var dimenType: String = dimenConfig

    init {

        context.theme?.let {
            val typedArray = it.obtainStyledAttributes(
                attrs,
                R.styleable.ZStarRating,
                defStyleAttr,
                defStyleRes
            )

            typedArray?.let {
                // An XML value replaces the dimenConfig constructor argument.
                dimenType = typedArray.getString(R.styleable.ZStarRating_starDimenType) ?: dimenConfig
                // Set only here, so the number of stars cannot change after construction.
                starCount = typedArray.getInt(R.styleable.ZStarRating_starCount, 1)
                // The XML value is read as a raw pixel int. Every STAR_SIZE type below replaces
                // it, so it only survives for the ICON_SIZE types and unknown types.
                starSpacing = typedArray.getInt(R.styleable.ZStarRating_starSpacing, dimenToPx(R.dimen.sushi_spacing_pico, context))
                setDimensionConfigControllers(dimenType)
                // ratingData is still null at this point, so this call returns at once. The values
                // read above first take effect on setRating.
                updateStarViews()
                typedArray.recycle()
            }
        }
    }

    private fun setDimensionConfigControllers(dimenConfig: String) {

        dimenType = dimenConfig

        // Strings that match no case fall to else, which uses the large star size and keeps the
        // current starSpacing.
        when (dimenConfig) {
            RATING_DIMEN_TYPES.ICON_SIZE_8 -> {
                iconSize = dimenToPx(R.dimen.size_8, context).toFloat()
                textSize = dimenToPx(R.dimen.sushi_textsize_050, context)
            }
            RATING_DIMEN_TYPES.ICON_SIZE_14 -> {
                iconSize = dimenToPx(R.dimen.size14, context).toFloat()
                textSize = dimenToPx(R.dimen.sushi_textsize_400, context)
            }
            RATING_DIMEN_TYPES.ICON_SIZE_20 -> {
                iconSize = dimenToPx(R.dimen.size_20, context).toFloat()
                textSize = dimenToPx(R.dimen.sushi_textsize_700, context)
            }
            RATING_DIMEN_TYPES.STAR_SIZE_100 -> {
                starSpacing = dimenToPx(R.dimen.sushi_spacing_nano, context)
                iconSize = dimenToPx(R.dimen.star_rating_size_100, context).toFloat()
                textSize = dimenToPx(R.dimen.sushi_textsize_050, context)
            }
            // Gets the same values as STAR_SIZE_100.
            RATING_DIMEN_TYPES.STAR_SIZE_100_ALT -> {
                starSpacing = dimenToPx(R.dimen.sushi_spacing_nano, context)
                iconSize = dimenToPx(R.dimen.star_rating_size_100, context).toFloat()
                textSize = dimenToPx(R.dimen.sushi_textsize_050, context)
            }
            RATING_DIMEN_TYPES.STAR_SIZE_200 -> {
                starSpacing = dimenToPx(R.dimen.spacing_between_3dp, context)
                iconSize = dimenToPx(R.dimen.star_rating_size_200, context).toFloat()
                textSize = dimenToPx(R.dimen.sushi_textsize_100, context)
            }
            RATING_DIMEN_TYPES.STAR_SIZE_300 -> {
                starSpacing = dimenToPx(R.dimen.sushi_spacing_micro, context)
                iconSize = dimenToPx(R.dimen.star_rating_size_300, context).toFloat()
                textSize = dimenToPx(R.dimen.sushi_textsize_200, context)
            }
            RATING_DIMEN_TYPES.STAR_SIZE_400 -> {
                iconSize = dimenToPx(R.dimen.star_rating_size_400, context).toFloat()
                starSpacing = dimenToPx(R.dimen.sushi_spacing_mini, context)
                textSize = dimenToPx(R.dimen.sushi_textsize_300, context)
            }
            RATING_DIMEN_TYPES.STAR_SIZE_500 -> {
                iconSize = dimenToPx(R.dimen.star_rating_size_500, context).toFloat()
                starSpacing = dimenToPx(R.dimen.sushi_spacing_mini, context)
                textSize = dimenToPx(R.dimen.sushi_textsize_400, context)
            }
            RATING_DIMEN_TYPES.STAR_SIZE_600 -> {
                iconSize = dimenToPx(R.dimen.star_rating_size_600, context).toFloat()
                starSpacing = dimenToPx(R.dimen.sushi_spacing_mini, context)
                textSize = dimenToPx(R.dimen.sushi_textsize_800, context)
            }
            RATING_DIMEN_TYPES.STAR_SIZE_700 -> {
                iconSize = dimenToPx(R.dimen.star_rating_size_700, context).toFloat()
                starSpacing = dimenToPx(R.dimen.sushi_spacing_macro, context)
                textSize = dimenToPx(R.dimen.size_20, context)
            }
            else -> {
                iconSize = dimenToPx(R.dimen.star_rating_size_large, context).toFloat()
                textSize = dimenToPx(R.dimen.sushi_textsize_500, context)
            }
        }
    }

    /**
     * Removes every child except the last one, then inserts starCount new icons at indices 0 to
     * starCount - 1. For starCount 3, the stars sit at 0, 1 and 2, and the kept child moves to
     * index 3. Repeated calls therefore rebuild the stars rather than append more.
     */
    fun updateStarViews() {
        // This early return also skips the text-size updates at the end.
        ratingData ?: return
        (container as? LinearLayout)?.apply {
            // Clear previously added views before adding the star icons again
            for (index in childCount - 2 downTo 0) {
                removeViewAt(index)
            }
            (0 until starCount).forEach {

                ZIconFontTextView(context)
                    .apply {
                        // The !! cannot fail because of the early return above.
                        setIconData(this, ratingData!!.iconData)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
                        // Drops the font's extra top and bottom padding so the icon's height
                        // follows iconSize more closely.
                        includeFontPadding = false
                    }
                    .run {
                        addView(this, it)
                        // Gives each star, including the last one, an end margin of starSpacing.
                        setViewMargins(marginEnd = starSpacing)
                    }
            }
        }

        ratingInfoText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        ratingCountText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    /**
     * Recomputes the sizes and rebuilds the stars; before any setRating, only the size fields
     * change.
     */
    fun setDimenConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        updateStarViews()
    }

    fun setRating(rating: ZStarRatingData?) {
        this.ratingData = rating
        // The view shows if either the numeric value or tagText exists. With both null it is
        // hidden, and the old text and stars stay in place.
        if (rating?.value != null || ratingData?.tagText != null) {
            container?.visibility = View.VISIBLE
            ratingInfoText?.let { setTextData(it, rating?.ratingValue) }
            ratingCountText?.let { setTextData(it, rating?.ratingCount) }
            // A tagSize in the data wins over the current type and then becomes the current type.
            setDimenConfig(ratingData?.tagSize ?: dimenType)
        } else {
            container?.visibility = View.GONE
        }
    }
}
