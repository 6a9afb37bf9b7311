// Stands in for the library internal turning layout details into spacing in pixels.
package com.google.android.play.core.appupdate

import android.content.res.Resources
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing.models.SpacingConfigValues
import kotlin.math.roundToInt

object d_2 {
    /** Null details give null; each value is converted from dp, and a missing one stays null. */
    @JvmStatic
    fun k(details: CwLayoutDetails?): SpacingConfigValues? {
        details ?: return null
        val density = Resources.getSystem().displayMetrics.density
        fun px(dp: Int?) = dp?.let { (it * density).roundToInt() }
        return SpacingConfigValues(px(details.offset), px(details.top), px(details.bottom))
    }
}
