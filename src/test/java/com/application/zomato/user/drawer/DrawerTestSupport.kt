package com.application.zomato.user.drawer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.robolectric.Robolectric

fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

fun <T : Fragment> HomeActivity.show(fragment: T): T {
    supportFragmentManager.beginTransaction().add(R.id.home_container, fragment).commitNow()
    return fragment
}

fun deeplink(url: String) = ActionItemData("deeplink", url)

fun withText(root: View, text: String): View = findText(root, text)!!

private fun findText(view: View, text: String): View? =
    if (view is TextView && view.text.toString() == text) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }
