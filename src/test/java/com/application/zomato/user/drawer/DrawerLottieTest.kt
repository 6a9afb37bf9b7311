package com.application.zomato.user.drawer

import com.application.zomato.awaitMain
import com.application.zomato.openFragment
import com.zomato.dining.maps.view.DiningMapsFragment
import android.view.View
import com.application.zomato.R
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.application.zomato.tabbed.data.TopContainer
import com.library.zomato.jumbo2.Jumbo
import com.sun.net.httpserver.HttpServer
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

/** Banner animations served by a local server: /ok.json is a one-second animation, anything else is missing. */
@RunWith(RobolectricTestRunner::class)
class DrawerLottieTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val ok = exchange.requestURI.path == "/ok.json"
            val body = (if (ok) """{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":120,"h":60,"layers":[]}""" else "missing").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (ok) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    @Test
    fun bannerAnimationFailureShowsTheFallbackImageAndSendsAnEvent() {
        val activity = home()
        val drawer = activity.show(DrawerFragment())
        val banner = TopContainer(ImageData(animationData = AnimationData("$base/banner.json", ImageData("https://img.example/banner.png"))))
        drawer.viewModel!!.headerDataLiveData.value = HeaderDataWrapper(HeaderData(topContainer = banner))
        awaitMain { drawer.bannerImageView!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, drawer.bannerLottieView!!.visibility)
        assertEquals("https://img.example/banner.png", drawer.bannerImageView!!.tag)
        val event = Jumbo.sent.last()
        assertEquals("SideMenuBannerLottieFailure", event.eventName)
        assertNotNull(event.message)
    }

    @Test
    fun mapPlaceLoadsItsSmartViewAnimationAheadKeptByItsUrl() {
        val map = openFragment<DiningMapsFragment>("zomato://dining/maps?${DiningMapsFragment.SMART_VIEW_ANIMATION}=$base/ok.json")
        val helper = map.smartViewHelper
        awaitMain { helper.lottieCache.isNotEmpty() }
        assertEquals(1000f, helper.lottieCache["$base/ok.json"]!!.duration, 1f)
    }
}
