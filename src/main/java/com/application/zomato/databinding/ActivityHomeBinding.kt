package com.application.zomato.databinding

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlay
import com.zomato.ui.atomiclib.molecules.ShimmerView

class ActivityHomeBinding private constructor(root: View) {
    val viewPager: ViewPager = root.findViewById(R.id.home_view_pager)
    val overlayContainer: View = root.findViewById(R.id.home_overlay_container)
    val overlayBackground: View = root.findViewById(R.id.home_overlay_background)
    val nitroOverlay: NitroOverlay = root.findViewById(R.id.home_nitro_overlay)
    val shimmerLayout: ShimmerView = root.findViewById(R.id.home_shimmer_layout)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityHomeBinding(root)
    }
}
