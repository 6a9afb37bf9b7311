/*
 * Describes a selectable row with texts, images, a tooltip, styling and an optional interactive
 * part whose radio dropdown lists options. Every field defaults to null, so readers must tell an
 * absent value apart from false or zero.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Only id and isSelected are var, so these are the only fields that can change after construction.
 */
class ZV3ImageTextSnippetDataType25(
    var id: String? = null,
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val subtitle2Data: TextData? = null,
    val topImage: ImageData? = null,
    val topTitle: TextData? = null,
    val rightIcon: IconData? = null,
    val interactiveSnippetData: InteractiveSnippetData? = null,
    val tooltipData: TooltipActionData? = null,
    val size: String? = null,
    val shouldRemoveSubtitleMargin: Boolean? = null,
    var isSelected: Boolean? = null,
    val isInactive: Boolean? = null,
    val startShimmer: Boolean? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val cornerRadius: Int? = null,
    val strokeWidth: Int? = null,
    val elevation: Float? = null
) : UniversalRvData, Serializable

/**
 * Implements Serializable like the row does, so this nested field does not stop the row from being
 * serialized. The dropdown and option classes below do the same.
 */
class InteractiveSnippetData(
    val title: TextData? = null,
    val rightIcon: IconData? = null,
    val radioDropdownObject: RadioDropdownObject? = null
) : Serializable

class RadioDropdownObject(
    val options: List<RadioOptionData>? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null
) : Serializable

class RadioOptionData(
    val id: String? = null,
    val title: TextData? = null,
    val isSelected: Boolean? = null
) : Serializable
