/*
 * Holds three nullable spacing values; toString prints them under the CwSpacingConfigValues label.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing.models

data class SpacingConfigValues(
    val offset: Int?,
    val top: Int?,
    val bottom: Int?
) {
    override fun toString(): String {
        return "CwSpacingConfigValues(offset=$offset, top=$top, bottom=$bottom)"
    }
}
