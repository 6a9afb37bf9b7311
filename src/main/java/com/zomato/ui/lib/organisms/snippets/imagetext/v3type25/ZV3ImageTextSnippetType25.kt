/*
 * Renders a selectable card from an inflated layout with a title, two subtitles, a top image with
 * an overlay title, a right icon, a shimmer overlay and an optional dropdown. setData stores the
 * data, picks the default background from elevation, toggles the shimmer and calls
 * updateSelectionState before binding texts, image, icon, elevation, tooltip, dropdown and
 * size-based spacing. updateSelectionState reads the stored data and writes its selection flag, so
 * it relies on setData having stored the data first. Card and dropdown clicks go to the optional
 * interaction, and tooltip requests are keyed by a freshly generated view id.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.TooltipShowable

/**
 * Card view bound through DataBindable; interaction is optional, and with null every callback is
 * skipped.
 */
class ZV3ImageTextSnippetType25 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType25>, TooltipShowable {

    /**
     * Computed once, on the first read of cornerRadius, from whatever data is stored at that
     * moment. Later setData calls with a different cornerRadius keep the first value; with no data
     * or no radius it falls back to dimen_12.
     */
    private val cornerRadiusDelegate: Lazy<Float> = lazy {
        val cornerRadius = snippetData?.cornerRadius
        if (snippetData != null && cornerRadius != null) {
            AtomicViewUtils.toIntPixels(cornerRadius).toFloat()
        } else {
            context.resources.getDimension(R.dimen.dimen_12)
        }
    }

    val cornerRadius: Float
        get() = cornerRadiusDelegate.value

    val paddingHorizontal = resources.getDimensionPixelOffset(R.dimen.dimen_18)
    private val shimmerColor = resources.getColor(R.color.color_transparent)
    /**
     * Reassigned in setData: white when the data has an elevation, transparent otherwise.
     * updateSelectionState uses it for the selected (when no bgColor is given) and unselected
     * styles.
     */
    private var defaultBgColor: Int = resources.getColor(R.color.color_transparent)
    private val defaultStrokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
    /**
     * Width-to-height ratio for the top image when the data gives none; the image width is a base
     * dimension times this ratio.
     */
    private val defaultAspectRatio = 4.875f
    private val maxImageWidth = resources.getDimensionPixelOffset(R.dimen.size_100)
    private val smallSpacing = resources.getDimensionPixelOffset(R.dimen.dimen_10)

    /**
     * Last data passed to setData, including null. The click listeners read it when the click
     * happens, not when it was bound.
     */
    private var snippetData: ZV3ImageTextSnippetDataType25? = null
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val subtitle2View: ZTextView?
    private val dropdownView: ZTextView?
    private val topImageView: ZRoundedImageView?
    private val topTitleView: ZTextView?
    private val rightIconView: ZIconFontTextView?

    private val shimmerView: ShimmerView?

    init {
        resources.getDimensionPixelOffset(R.dimen.dimen_5)
        // Inflates with attachToRoot true, so the layout's children are added to this view and the
        // findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_25, this, true)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        dropdownView = findViewById(R.id.dropdown)
        topImageView = findViewById(R.id.top_image)
        topTitleView = findViewById(R.id.top_title)
        shimmerView = findViewById(R.id.shimmer_view)
        rightIconView = findViewById(R.id.right_icon)

        // Reports the click with the current data, possibly null, then gives the view a new id and
        // requests the data's tooltip anchored to that id.
        setOnClickListener {
            val data = snippetData
            interaction?.onZV3ImageTextSnippetType25Clicked(data)
            id = View.generateViewId()
            data?.tooltipData?.let { tooltipData ->
                interaction?.showTooltip(
                    tooltipData = tooltipData,
                    tooltipViewId = id,
                    view = null
                )
            }
        }

        // Dropdown taps are reported separately from card taps and only when data is bound.
        dropdownView?.setOnClickListener {
            snippetData?.let { data ->
                interaction?.onVerificationStatusSnippetClicked(data)
            }
        }

        AtomicViewUtils.setStrokeColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        subtitle2View?.compoundDrawablePadding = AtomicLibInit.dimenToPixels(R.dimen.sushi_spacing_micro)
    }

    /**
     * Picks one of three card styles. Inactive wins over selection: inactive data with isSelected
     * true still gets the grey_100 style, and its isSelected flag is left as it was. The stroke is
     * the data's strokeWidth converted to pixels, or one corner stroke by default.
     */
    fun updateSelectionState(isSelected: Boolean?) {
        when {
            snippetData?.isInactive == true -> {
                AtomicViewUtils.applyCardStyle(
                    this,
                    AtomicViewUtils.resolveColor(context, snippetData?.bgColor)
                        ?: context.resources.getColor(R.color.sushi_grey_100),
                    cornerRadius,
                    AtomicViewUtils.resolveColor(context, snippetData?.borderColor)
                        ?: context.resources.getColor(R.color.sushi_grey_100),
                    snippetData?.strokeWidth?.let { AtomicViewUtils.toIntPixels(it) } ?: defaultStrokeWidth
                )
            }

            // Selected: writes true back into the data and uses a red border unless the data gives
            // its own border color.
            isSelected == true -> {
                snippetData?.isSelected = true
                AtomicViewUtils.applyCardStyle(
                    this,
                    AtomicViewUtils.resolveColor(context, snippetData?.bgColor) ?: defaultBgColor,
                    cornerRadius,
                    AtomicViewUtils.resolveColor(context, snippetData?.borderColor)
                        ?: context.resources.getColor(R.color.sushi_red_500),
                    snippetData?.strokeWidth?.let { AtomicViewUtils.toIntPixels(it) } ?: defaultStrokeWidth
                )
            }

            else -> {
                // Covers both false and null input; writes false into the data and ignores the
                // data's bgColor and borderColor.
                snippetData?.isSelected = false
                AtomicViewUtils.applyCardStyle(
                    this,
                    defaultBgColor,
                    cornerRadius,
                    context.resources.getColor(R.color.sushi_grey_200),
                    snippetData?.strokeWidth?.let { AtomicViewUtils.toIntPixels(it) } ?: defaultStrokeWidth
                )
            }
        }
    }

    override fun showTooltip(tooltipData: TooltipActionData, tooltipViewId: Int, view: View?) {
    }

    override fun setData(data: ZV3ImageTextSnippetDataType25?) {
        snippetData = data

        // On null the stored data is cleared but every view keeps its previous content and style.
        if (data == null) {
            return
        }

        shimmerView?.let { shimmerView ->
            AtomicViewUtils.applyCardStyle(
                shimmerView,
                shimmerColor,
                cornerRadius,
                shimmerColor,
                0
            )
        }

        // Must run before updateSelectionState below, which reads defaultBgColor for its
        // background.
        defaultBgColor = if (snippetData?.elevation != null) {
            resources.getColor(R.color.sushi_white)
        } else {
            resources.getColor(R.color.color_transparent)
        }

        // While shimmering the card ignores clicks; shimmer stops and the card becomes clickable
        // again when startShimmer is false or null.
        if (data.startShimmer == true) {
            shimmerView?.visibility = View.VISIBLE
            isClickable = false
            shimmerView?.startShimmerAnimation()
        } else {
            isClickable = true
            shimmerView?.visibility = View.GONE
            shimmerView?.stopShimmerAnimation()
        }

        updateSelectionState(data.isSelected)

        AtomicViewUtils.setTextData(
            titleView,
            ZTextData.create(13, snippetData?.titleData, defaultTextColor = R.color.sushi_grey_900)
        )

        // Missing alignment falls back to centered, as for both subtitles below.
        titleView?.gravity = AtomicViewUtils.getGravityFromAlignment(snippetData?.titleData?.alignment ?: "center")

        AtomicViewUtils.setTextData(
            subtitleView,
            ZTextData.create(11, snippetData?.subtitleData, defaultTextColor = R.color.sushi_grey_500)
        )
        subtitleView?.gravity = AtomicViewUtils.getGravityFromAlignment(snippetData?.subtitleData?.alignment ?: "center")

        AtomicViewUtils.setTextData(
            subtitle2View,
            ZTextData.create(11, snippetData?.subtitle2Data, defaultTextColor = R.color.sushi_grey_600)
        )
        subtitle2View?.gravity = AtomicViewUtils.getGravityFromAlignment(snippetData?.subtitle2Data?.alignment ?: "center")

        AtomicViewUtils.setIconData(rightIconView, snippetData?.rightIcon)

        topImageView?.let {
            // Width is the dimen_16 size times the aspect ratio; if dimen_16 were 16 pixels, the
            // default ratio 4.875 would give 78 pixels, and a ratio of 2 would give 32.
            it.layoutParams?.width = (
                (
                    context.resources.getDimensionPixelOffset(R.dimen.dimen_16) * (
                        snippetData?.topImage?.aspectRatio
                            ?: defaultAspectRatio
                        )
                    )
                ).toInt()
            AtomicViewUtils.setImageData(it, snippetData?.topImage, null)
        }

        topTitleView?.let {
            AtomicViewUtils.setTextData(
                it,
                ZTextData.create(10, snippetData?.topTitle, defaultTextColor = R.color.sushi_white)
            )
        }

        // No elevation gives 0, matching the transparent default background chosen above.
        setElevation(snippetData?.elevation?.let { AtomicViewUtils.toFloatPixels(it) } ?: 0f)

        // A new id on every bind, so a tooltip shown here is keyed to this bind's id, not to an id
        // from a recycled earlier bind.
        id = ViewCompat.generateViewId()
        data.tooltipData?.let {
            interaction?.showTooltip(it, id, null)
        }
        // The dropdown is styled only when the data has a radio dropdown object; otherwise it is
        // hidden.
        val radioDropdownObject = data.interactiveSnippetData?.radioDropdownObject
        if (radioDropdownObject != null) {
            dropdownView?.let { dropdown ->
                AtomicViewUtils.setTextData(
                    dropdown,
                    ZTextData.create(
                        11,
                        snippetData?.interactiveSnippetData?.title,
                        defaultTextColor = R.color.sushi_grey_600,
                        suffixText = snippetData?.interactiveSnippetData?.rightIcon?.code ?: ""
                    )
                )
            }
            dropdownView?.let { dropdown ->
                AtomicViewUtils.applyCardStyle(
                    dropdown,
                    bgColor = AtomicViewUtils.resolveColor(context, radioDropdownObject.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadius = resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
                    borderColor = AtomicViewUtils.resolveColor(context, radioDropdownObject.borderColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )

                // Only the first option flagged selected is used; with none selected, the title
                // and icon suffix set above stay.
                radioDropdownObject.options?.firstOrNull { radioItem -> radioItem.isSelected == true }?.let { selectedItem ->
                    dropdown.text = selectedItem.title?.text
                    // Falls back to grey 800 when the selected option's title has no color.
                    AtomicViewUtils.resolveColor(context, selectedItem.title?.color ?: ColorData("grey", "800"))?.let { textColor ->
                        dropdown.setTextColor(textColor)
                    }
                    // Copies the selected option's id into the snippet data, so later click
                    // callbacks receive that id.
                    snippetData?.id = selectedItem.id
                    // When the card is already selected, the chosen option is reported as a click
                    // right away, on every bind.
                    if (snippetData?.isSelected == true) {
                        interaction?.onZV3ImageTextSnippetType25Clicked(snippetData)
                    }
                }
            }
        } else {
            dropdownView?.visibility = View.GONE
        }

        // Example: size "small" with subtitle data gives macro spacing; "small" without subtitle
        // gives extra; any other size, including null, gives dimen_18. The same value is the
        // bottom margin of the views below.
        val topPadding = when {
            snippetData?.size == "small" && snippetData?.subtitleData != null -> R.dimen.sushi_spacing_macro
            snippetData?.size == "small" -> R.dimen.sushi_spacing_extra
            else -> R.dimen.dimen_18
        }
        // Shared start and end spacing for the title, both subtitles and the dropdown.
        val sidePadding = if (snippetData?.size == "small") {
            R.dimen.size_8
        } else {
            R.dimen.sushi_spacing_extra
        }

        titleView?.apply {
            setPaddingRes(
                start = sidePadding,
                top = topPadding,
                end = sidePadding
            )
            // Tighter spacing when the dropdown is the only visible view below the title
            layoutParams = (layoutParams as? LayoutParams)?.apply {
                // Reads the views' visibility as it stands now, so it depends on the text and
                // dropdown binding above having already run for this data.
                this.z = if (subtitleView?.isVisible == false &&
                    subtitle2View?.isVisible == false &&
                    dropdownView?.isVisible == true
                ) {
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    resources.getDimensionPixelOffset(topPadding)
                }
            }
        }

        // Smallest gap, used between stacked texts in compact layouts.
        val distance = R.dimen.sushi_spacing_femto
        // Top gap is femto when the data asks to remove the subtitle margin or the size is small,
        // macro otherwise; the bottom gap shrinks to femto only when subtitle2 is visible beneath
        // it.
        subtitleView?.setMarginsRes(
            start = sidePadding,
            top = if (data.shouldRemoveSubtitleMargin == true) {
                distance
            } else {
                if (snippetData?.size == "small") distance else R.dimen.sushi_spacing_macro
            },
            end = sidePadding,
            bottom = if (subtitle2View?.isVisible == true) distance else topPadding
        )

        // Subtitle2 and the dropdown share the same rule: femto above when small, micro otherwise,
        // and topPadding below.
        subtitle2View?.setMarginsRes(
            start = sidePadding,
            top = if (snippetData?.size == "small") distance else R.dimen.sushi_spacing_micro,
            end = sidePadding,
            bottom = topPadding
        )
        dropdownView?.setMarginsRes(
            start = sidePadding,
            top = if (snippetData?.size == "small") distance else R.dimen.sushi_spacing_micro,
            end = sidePadding,
            bottom = topPadding
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
