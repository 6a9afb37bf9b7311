package com.zomato.ui.android.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ActivityUtils {
    /** Puts [fragment] in the container [containerId] in place of what it holds, under [tag]. */
    @JvmStatic
    fun replaceFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    }
}
