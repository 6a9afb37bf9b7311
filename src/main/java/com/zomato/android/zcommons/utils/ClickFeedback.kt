/*
 * Sets haptic and sound feedback together, so after the call the two flags match.
 */
package com.zomato.android.zcommons.utils

import android.view.View

/** Whether a tap on the view is felt and heard. */
fun View.setClickFeedback(enabled: Boolean) {
    isHapticFeedbackEnabled = enabled
    isSoundEffectsEnabled = enabled
}
