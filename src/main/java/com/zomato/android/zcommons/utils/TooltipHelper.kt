/*
 * Counts tooltip showings per key in preferences and caps them at MAX_SHOW_COUNT. Tooltips are
 * shown through NitroTooltipHelper with a dark background and white text. Call canShow first,
 * because showTooltip always shows and counts.
 */
package com.zomato.android.zcommons.utils

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.BasePreferencesManager

object TooltipHelper {
    const val DEFAULT_POSITION = Gravity.START
    const val DEFAULT_DURATION = 4000L
    private const val COOLDOWN_MILLIS = 24 * 60 * 60 * 1000L
    private const val MAX_SHOW_COUNT = 3

    /**
     * True once a full day (86,400,000 ms) has passed. For example, last shown at 0 and checked at
     * 86,400,000 gives true.
     */
    fun hasCooldownPassed(lastShownTime: Long) = System.currentTimeMillis() - lastShownTime >= COOLDOWN_MILLIS

    fun canShow(key: String) = BasePreferencesManager.getInt(countKey(key), 0) < MAX_SHOW_COUNT

    fun showTooltip(anchor: View, position: Int, duration: Long, key: String, text: String?): PopupWindow {
        // The count is raised before the tooltip is shown. Counts go 0 to 1, 1 to 2, then 2 to 3,
        // so after the third showing canShow (3 < 3) returns false.
        BasePreferencesManager.putInt(countKey(key), BasePreferencesManager.getInt(countKey(key), 0) + 1)
        val popup = NitroTooltipHelper().apply { show(anchor, text.orEmpty(), null, duration) }.tooltip!!.popup
        // Styles the popup after it is shown. The cast relies on the content view being the
        // TextView that Tooltip builds.
        popup.contentView.setBackgroundColor(ContextCompat.getColor(anchor.context, R.color.sushi_grey_900))
        (popup.contentView as TextView).setTextColor(ContextCompat.getColor(anchor.context, R.color.sushi_white))
        return popup
    }

    private fun countKey(key: String) = "tooltip_shown_count_$key"
}
