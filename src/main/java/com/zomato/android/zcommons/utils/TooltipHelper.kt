package com.zomato.android.zcommons.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager

object TooltipHelper {
    const val DEFAULT_POSITION = Gravity.START
    const val DEFAULT_DURATION = 4000L
    private const val COOLDOWN_MILLIS = 24 * 60 * 60 * 1000L
    private const val MAX_SHOW_COUNT = 3

    fun hasCooldownPassed(lastShownTime: Long) = System.currentTimeMillis() - lastShownTime >= COOLDOWN_MILLIS

    fun canShow(key: String) = BasePreferencesManager.getInt(countKey(key), 0) < MAX_SHOW_COUNT

    fun showTooltip(anchor: View, position: Int, duration: Long, key: String, text: String?): PopupWindow {
        BasePreferencesManager.putInt(countKey(key), BasePreferencesManager.getInt(countKey(key), 0) + 1)
        val context = anchor.context
        val content = TextView(context).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_900))
        }
        return PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            showAsDropDown(anchor, 0, 0, position)
            anchor.postDelayed(::dismiss, duration)
        }
    }

    private fun countKey(key: String) = "tooltip_shown_count_$key"
}
