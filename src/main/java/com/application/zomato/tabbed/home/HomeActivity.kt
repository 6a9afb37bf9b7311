package com.application.zomato.tabbed.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.camera.camera2.internal.o0
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.databinding.ActivityHomeBinding
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity

/** The app's first screen: its page loads each time its tab shows. */
class HomeActivity : FragmentActivity() {
    private lateinit var binding: ActivityHomeBinding
    /** What the overlay over the home page shows. */
    val nitroOverlayData = NitroOverlayData()
    var pagerAdapter: HomePagerAdapter? = null
    /** The drawer button's icon, from the home's side bar. */
    var drawerIcon: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        binding = ActivityHomeBinding.bind(window.decorView)
        pagerAdapter = HomePagerAdapter(supportFragmentManager).also { binding.viewPager.adapter = it }
        (pagerAdapter?.getFragmentAt(0) as? TabsFragment)?.impressionObserver = o0(this)
        val viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        viewModel.homeLD.observe(this, CartPageObserver(this, 6))
        viewModel.drawerIconLD.observe(this) {
            drawerIcon = it as String?
            invalidateOptionsMenu()
        }
        findViewById<ZFloatingVideoView>(R.id.floating_video).closeCallback = ListenerAdapter(this, 7)
    }

    /** The floating video's close: it goes away. */
    fun handleCallback() {
        findViewById<View>(R.id.floating_video).visibility = View.GONE
    }

    fun getBinding() = binding

    /** The home page loads again (each time its tab shows). */
    fun refreshPage() = ViewModelProvider(this).get(HomeViewModel::class.java).load()

    /** The action bar's cart item opens the cart; its menu item opens the side drawer. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.open_drawer, Menu.NONE, drawerIcon ?: getString(R.string.drawer_title)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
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
