/*
 * Binds a BlockRatingItemData to a rating block made of a star icon, a title, and a subtitle with
 * a separator, and hides the block when the data is null. setRatingSnippetData is the only public
 * method. It makes the block clickable through the constructor's interaction listener only when
 * the subtitle also carries a click action.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.faq.views.SwitchingClickListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData

class BlockRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    val interaction: ActionItemClickListener? = null,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
) {

    /**
     * Inflating with this as the root attaches the layout and returns this view, so visibility and
     * click changes on ratingContainer apply to the whole block.
     */
    private val ratingContainer: View =
        LayoutInflater.from(context).inflate(R.layout.block_rating_view, this)

    private val starIcon: ZIconFontTextView =
        ratingContainer.findViewById(R.id.ratingStarItemFont)
    private val titleText: ZTextView =
        ratingContainer.findViewById(R.id.ratingStarItemTitle)
    private val subtitleText: ZTextView =
        ratingContainer.findViewById(R.id.ratingSubtitle)
    private val subtitleSeparator: ZSeparator =
        ratingContainer.findViewById(R.id.ratingSubtitleSeparator)

    fun setRatingSnippetData(data: BlockRatingItemData?) {
        if (data != null) {

            ratingContainer.visibility = VISIBLE

            // apply changes the passed iconData object itself: a non-null starBgColor replaces its
            // color, otherwise the color stays, and a null iconData passes through as null.
            starIcon.bindIconData(
                data.iconData?.apply {
                    this.color = data.starBgColor ?: this.color
                }
            )

            // Only screens at or below 400 dpi get the fixed dimen_14 pixel size; denser screens
            // keep the size the icon already has.
            if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_400) {
                starIcon.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.dimen_14)
                )
            }

            setTextData(
                titleText,
                ZTextData.create(
                    33,
                    data.titleData,
                    colorResId = R.color.sushi_grey_900
                )
            )

            val listener = interaction
            val clickAction = data.subtitleData?.clickAction
            // Both parts are needed. The else branch clears the separator, listener and padding,
            // so a view rebound with data that has no click action does not stay clickable.
            if (listener != null && clickAction != null) {

                subtitleSeparator.visibility = VISIBLE

                ratingContainer.setOnClickListener(SwitchingClickListener(15, listener, clickAction))

                setPaddingDimens(subtitleText, null, R.dimen.size_3_and_half, null, null)

            } else {
                subtitleSeparator.visibility = GONE
                ratingContainer.setOnClickListener(null)
                subtitleText.setPadding(0, 0, 0, 0)
            }

            // When subtitleData is null, every field of this TextData is null.
            setTextData(
                subtitleText,
                ZTextData.create(
                    23,
                    TextData(data.subtitleData?.text, data.subtitleData?.color, data.subtitleData?.font),
                    colorResId = R.color.sushi_grey_500
                )
            )

        } else {
            ratingContainer.visibility = GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Handed to SwitchingClickListener together with the subtitle's click action.
     */
    interface ActionItemClickListener {
        fun onActionItemClick(actionItem: ActionItemData)
    }

}
