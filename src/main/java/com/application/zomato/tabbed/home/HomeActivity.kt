package com.application.zomato.tabbed.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.camera.video.r
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.commonskit.PageLoader
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.zomato.commons.helpers.BasePreferencesManager

/** The app's first screen. */
class HomeActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        AeroBarManager(this)
        PageLoader.load("user/preferences_status", UserPreferenceBottomSheetActivity.Status::class.java) { status ->
            status?.show_preference_bottomsheet?.let { BasePreferencesManager.putBoolean(UserPreferenceBottomSheetActivity.SHOW_KEY, it) }
            if (BasePreferencesManager.getBoolean(UserPreferenceBottomSheetActivity.SHOW_KEY, false)) window.decorView.post(r(this, 4))
        }
    }

    /** The action bar's cart item opens the cart; its menu item opens the side drawer. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.open_drawer, Menu.NONE, R.string.drawer_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, R.id.open_cart, Menu.NONE, R.string.cart_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.open_drawer) {
            supportFragmentManager.beginTransaction().add(R.id.home_container, DrawerFragment()).addToBackStack(null).commit()
            return true
        }
        if (item.itemId != R.id.open_cart) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, MenuCartActivity::class.java))
        return true
    }
}
