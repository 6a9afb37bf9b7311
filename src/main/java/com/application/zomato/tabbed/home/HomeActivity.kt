/*
 * Sets up the home screen: a view pager of tab fragments, drawer and cart menu items, a floating
 * video view and an aero bar manager. onCreate wires HomeViewModel's LiveData, a location-change
 * event and a web URL LiveData to observer objects that take this activity. It also loads the
 * instant cart and fetches the preference status. drawerIcon is stored from its LiveData and read
 * back when the menu is rebuilt.
 */
package com.application.zomato.tabbed.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.camera.camera2.internal.o0
import androidx.camera.video.r
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.databinding.ActivityHomeBinding
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.tabbed.fragment.TabsFragment
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.events.AppEventBus
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.zomato.commons.helpers.BasePreferencesManager

class HomeActivity : FragmentActivity() {
    private lateinit var binding: ActivityHomeBinding
    val nitroOverlayData = NitroOverlayData()
    var pagerAdapter: HomePagerAdapter? = null
    var drawerIcon: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        binding = ActivityHomeBinding.bind(window.decorView)
        // The adapter is stored as well as set on the pager, so later lookups of the current tab
        // go through the same instance.
        pagerAdapter = HomePagerAdapter(supportFragmentManager).also { binding.viewPager.adapter = it }
        (pagerAdapter?.getFragmentAt(0) as? TabsFragment)?.impressionObserver = o0(this)
        val viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        viewModel.homeLD.observe(this, CartPageObserver(this, 6))
        viewModel.listShownLD.observe(this, LiveDataDispatchObserver(this, 0))
        AppEventBus.liveData(LocationUtils.LOCATION_CHANGED).observe(this, SwitchingObserver(this, 6))
        // Each new icon is stored and the menu invalidated, so onCreateOptionsMenu runs again and
        // picks it up.
        viewModel.drawerIconLD.observe(this) {
            drawerIcon = it as String?
            invalidateOptionsMenu()
        }
        viewModel.aeroBarLD.observe(this, LiveDataDispatcher(this, 6))
        viewModel.loadInstantCart()
        findViewById<ZFloatingVideoView>(R.id.floating_video).closeCallback = ListenerAdapter(this, 7)
        AeroBarManager(this)
        // A non-null flag from the response is saved to preferences, and the saved value,
        // defaulting to false, then decides whether a runnable is posted. A true stored earlier
        // still counts when this response lacks the flag.
        PageApi.fetch("user/preferences_status", UserPreferenceBottomSheetActivity.Status::class.java) { status ->
            status?.show_preference_bottomsheet?.let { BasePreferencesManager.putBoolean("show_preference_bottomsheet", it) }
            if (BasePreferencesManager.getBoolean("show_preference_bottomsheet", false)) window.decorView.post(r(this, 4))
        }
        webUrlLiveData.observe(this, LiveDataObserverDispatcher(this, 3))
        // The intent's web_url, possibly null, is set after the observer is attached, and LiveData
        // delivers it once the activity is started.
        webUrlLiveData.value = intent.getStringExtra("web_url")
    }

    /**
     * Like every property initializer, this runs at construction, so it already exists when
     * onCreate uses it above.
     */
    val webUrlLiveData = MutableLiveData<String?>()

    fun handleCallback() {
        findViewById<View>(R.id.floating_video).visibility = View.GONE
    }

    fun getBinding() = binding

    fun getHomeViewModel(): HomeViewModel? = ViewModelProvider(this).get(HomeViewModel::class.java)

    /**
     * Refreshes only when the current page is a TabsFragment; other pages are ignored.
     */
    fun onEventTriggered() = (pagerAdapter?.getFragmentAt(binding.viewPager.currentItem) as? TabsFragment)?.refreshList()

    fun refreshPage() {
        ViewModelProvider(this).get(HomeViewModel::class.java).load()
        (pagerAdapter?.getFragmentAt(binding.viewPager.currentItem) as? TabsFragment)?.refreshList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // A stored drawerIcon becomes the item's title, and null falls back to the drawer title
        // string.
        menu.add(Menu.NONE, R.id.open_drawer, Menu.NONE, drawerIcon ?: getString(R.string.drawer_title)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, R.id.open_cart, Menu.NONE, R.string.cart_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.open_drawer) {
            // The drawer goes onto the back stack, so Back removes it.
            supportFragmentManager.beginTransaction().add(R.id.home_container, DrawerFragment()).addToBackStack(null).commit()
            return true
        }
        if (item.itemId != R.id.open_cart) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, MenuCartActivity::class.java))
        return true
    }
}
