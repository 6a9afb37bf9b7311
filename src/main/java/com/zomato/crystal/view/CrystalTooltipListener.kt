/*
 * A PopupWindow dismiss callback that writes true under the CrystalFragmentV2.TOOLTIP_SEEN
 * preference key every time the popup closes.
 */
package com.zomato.crystal.view

import android.widget.PopupWindow
import com.zomato.commons.helpers.BasePreferencesManager

/** Once the order page's tip closes, it is not shown again. */
class CrystalTooltipListener(private val fragment: CrystalFragmentV2) : PopupWindow.OnDismissListener {
    override fun onDismiss() = BasePreferencesManager.putBoolean(CrystalFragmentV2.TOOLTIP_SEEN, true)
}
