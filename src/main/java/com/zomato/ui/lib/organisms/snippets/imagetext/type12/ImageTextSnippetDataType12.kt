/*
 * Holds a row's id, title, click action and icon, and supplies the four spacing values
 * SpacingConfiguration asks for, each 0 unless set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextSnippetDataType12(
    val id: String? = null,
    val title: String? = null,
    val clickAction: ActionItemData? = null,
    override val leftSpacing: Int = 0,
    override val topSpacing: Int = 0,
    override val rightSpacing: Int = 0,
    override val bottomSpacing: Int = 0,
    val iconData: IconData? = null
) : UniversalRvData, SpacingConfiguration
