/*
 * Static helpers for screen dimensions and for a view's height and background.
 */
package com.zomato.ui.android.utils

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.library.locations.databinding.FragmentLocationSearchBinding

object ViewUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getStatusBarHeight(): Int = Resources.getSystem().run { getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android")) }

    @JvmStatic
    fun getDeviceHeight(): Int = getScreenHeight()

    @JvmStatic
    fun setHeight(view: android.view.View?, height: Int) {
        view?.layoutParams?.let {
            it.height = height
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun getRoot(binding: FragmentLocationSearchBinding): View = binding.root

    @JvmStatic
    fun getDeviceWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getDisplayHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getRootView(binding: com.zomato.library.locations.databinding.ActivityLocationSearchBinding): View = binding.root

    @JvmStatic
    fun setViewHeight(view: View, height: Int) {
        view.layoutParams = view.layoutParams?.apply { this.height = height }
    }

    @JvmStatic
    fun setBackgroundWithCornerRadii(color: Int, view: View, radii: FloatArray) {
        // cornerRadii takes eight values: an x and a y radius for each corner, clockwise from
        // top-left.
        view.background = GradientDrawable().apply { setColor(color); cornerRadii = radii }
    }

    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View) = setBackgroundWithCornerRadii(color, view, FloatArray(8) { radius })
}
