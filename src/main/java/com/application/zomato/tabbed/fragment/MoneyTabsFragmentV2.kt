/*
 * Builds a vertical money tab from its argument bundle: an image view, a plan widget, an info rail
 * fed comma-split text, and a snackbar helper's text switcher carrying the note in grey. Once the
 * view is created it posts a runnable to it, which runs later on the main thread.
 */
package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.camera.core.m0
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4View
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarType4Helper

class MoneyTabsFragmentV2 : Fragment() {
    var imageView: ImageView? = null
        private set
    /**
     * Built fresh on each read; it is null when there are no arguments or no image string.
     */
    val placeholder: ImageData? get() = arguments?.getString(IMAGE)?.let { ImageData(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Missing arguments fall back to an empty bundle, so every getString below yields null.
        val args = arguments ?: Bundle()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).also { imageView = it })
            addView(PlanWidgetType4View(context, args.getString(PLAN)))
            // A null rail string gives an empty list, while "a,b" gives two entries.
            addView(ZInfoRailType13(context).also { it.setData(args.getString(RAIL)?.split(",").orEmpty()) })
            addView(SnackbarType4Helper(context).also { it.setData(args.getString(NOTE), ColorData("grey", "600")) }.textSwitcher)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(m0(this, 2))
    }

    companion object {
        const val IMAGE = "image"
        const val PLAN = "plan"
        const val RAIL = "rail"
        const val NOTE = "note"
    }
}
