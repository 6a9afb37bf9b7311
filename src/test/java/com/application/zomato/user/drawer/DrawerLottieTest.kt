package com.application.zomato.user.drawer

import android.view.View
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.startApiServer
import com.library.zomato.jumbo2.Jumbo
import com.application.zomato.openFragment
import com.zomato.dining.maps.view.DiningMapsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerLottieTest {
    private val server = startApiServer().apply { setPage("ok.json", """{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":120,"h":60,"layers":[]}""") }
    private val base = server.baseUrl

    @After
    fun stop() = server.stop()

    @Test
    fun bannerAnimationFailureShowsTheFallbackImageAndSendsAnEvent() {
        server.setPage("v2/side_menu", """{"headerData":{"topContainer":{"image":{"animationData":{"url":"${base}banner.json","fallbackImage":{"url":"https://img.example/banner.png"}}}}}}""")
        val activity = home()
        shadowOf(activity).clickMenuItem(R.id.open_drawer)
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.home_container)?.let { (it as DrawerFragment).bannerImageView!!.tag != null } == true }
        val drawer = activity.supportFragmentManager.findFragmentById(R.id.home_container) as DrawerFragment
        assertEquals(View.GONE, drawer.bannerLottieView!!.visibility)
        assertEquals("https://img.example/banner.png", drawer.bannerImageView!!.tag)
        val event = Jumbo.sent.last()
        assertEquals("SideMenuBannerLottieFailure", event.eventName)
    }

    @Test
    fun mapPlaceLoadsItsSmartViewAnimationAheadKeptByItsUrl() {
        val map = openFragment<DiningMapsFragment>("zomato://dining/maps?${DiningMapsFragment.SMART_VIEW_ANIMATION}=${base}ok.json")
        val helper = map.smartViewHelper
        awaitMain { helper.lottieCache.isNotEmpty() }
        assertEquals(1000f, helper.lottieCache["${base}ok.json"]!!.duration, 1f)
    }
}
