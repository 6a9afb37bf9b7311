package com.zomato.ui.android.utils

import android.content.res.Resources
import android.view.View
import com.zomato.library.locations.databinding.FragmentLocationSearchBinding

object ViewUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getRoot(binding: FragmentLocationSearchBinding): View = binding.root

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
