/*
 * Builds a floating menu button as a FrameLayout holding a dimming overlay beneath a button made
 * of an icon and a title. FabController owns those views and the open flag. Its closeClickListener
 * runs once from init and puts the button into its closed state. invokeFabStateChangeCallback is
 * the one place that changes isOpen, and it shows or hides the overlay to match.
 */
package com.library.zomato.ordering.fab

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView

class MenuFabV2(context: Context) : FrameLayout(context) {
    interface Listener {
        fun onMenuItemClicked(item: MenuFabButtonData?)
    }

    val controller = FabController()

    inner class FabController {
        // Both fields point at this MenuFabV2 itself.
        val fabContainer: View? = this@MenuFabV2
        val fabBackground: View = this@MenuFabV2
        // Half-transparent black, hidden until the menu is marked open.
        val overlayView = View(context).apply { setBackgroundColor(Color.argb(128, 0, 0, 0)); visibility = GONE }
        private val fabClosedImage = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_sort_by_size) }
        val fabClosedText = ZTextView(context)
        val fabButton = LinearLayout(context).apply { addView(fabClosedImage); addView(fabClosedText) }
        var isOpen = false
            private set
        val closeClickListener = OnClickListener {
            fabBackground.setOnClickListener(null)
            fabBackground.isClickable = false
            // Inside this lambda, this refers to the FabController, not the view.
            fabButton.setOnClickListener(ClickActionListener(this, 11))
            fabClosedText.setText(R.string.menu_fab_title)
            setupFabClosedImageIfNeeded(true)
            invokeFabStateChangeCallback(false, null)
        }

        fun setupFabClosedImageIfNeeded(isClosed: Boolean) {
            fabClosedImage.visibility = if (isClosed) VISIBLE else GONE
        }

        fun invokeFabStateChangeCallback(isOpen: Boolean, source: String?) {
            this.isOpen = isOpen
            overlayView.visibility = if (isOpen) VISIBLE else GONE
        }
    }

    init {
        // The overlay is added first so that the button draws above it.
        addView(controller.overlayView, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        addView(controller.fabButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        // Starts the button closed, and the listener ignores the view passed in.
        controller.closeClickListener.onClick(this)
    }
}
