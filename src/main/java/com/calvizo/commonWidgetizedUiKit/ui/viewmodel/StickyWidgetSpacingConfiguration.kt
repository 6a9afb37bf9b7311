/*
 * Turns a snippet model's layout details into four-sided spacing, converting them once through
 * d_2.k when the object is built.
 */
package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class StickyWidgetSpacingConfiguration(model: CwBaseSnippetModel) : SpacingConfiguration {
    val spacingDimens = d_2.k(model.layoutDetails)

    /**
     * Left and right both read offset, and any missing value reads as 0.
     */
    override val leftSpacing: Int
        get() = spacingDimens?.offset ?: 0

    override val topSpacing: Int
        get() = spacingDimens?.top ?: 0

    override val rightSpacing: Int
        get() = spacingDimens?.offset ?: 0

    override val bottomSpacing: Int
        get() = spacingDimens?.bottom ?: 0

}
