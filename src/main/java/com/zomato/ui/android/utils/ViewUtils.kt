package com.zomato.ui.android.utils

import android.content.res.Resources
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
    fun getRootView(binding: com.zomato.library.locations.databinding.ActivityLocationSearchBinding): android.view.View = binding.root

    @JvmStatic
    fun setViewHeight(view: android.view.View?, height: Int) = setHeight(view, height)
}
