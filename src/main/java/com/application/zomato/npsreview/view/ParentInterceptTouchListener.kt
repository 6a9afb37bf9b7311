package com.application.zomato.npsreview.view

import android.view.MotionEvent
import android.view.View
import com.zomato.commons.helpers.ActivityUtils2
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet

// kind 0: target is an NpsReviewPageItemsFragment; otherwise it is a DropdownSnippet
class ParentInterceptTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            // Kind must match target's type, or this cast throws.
            0 -> ActivityUtils2.handleActivityTouch((target as NpsReviewPageItemsFragment).getActivity())
            else -> {
                val dropDownSnippet = target as DropdownSnippet
                // Keep the parent from stealing the gesture until the finger is lifted
                dropDownSnippet.touchTargetView?.getParent()?.requestDisallowInterceptTouchEvent(true)
                // Only lifting the finger gives interception back to the parent.
                if (event.action == MotionEvent.ACTION_UP) {
                    dropDownSnippet.touchTargetView?.getParent()?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the touched view still runs its own
        // handling.
        return false
    }
}
