/*
 * Handles Lottie callbacks chosen by caseId, casting target and mainPayload to each branch's
 * expected types. Case 0 takes the payload as a banner load failure: it swaps the drawer's
 * animated banner for its fallback image and logs the error. Every other caseId takes the payload
 * as a loaded composition and caches it by URL.
 */
package com.application.zomato.user.drawer

import android.view.View

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.application.zomato.tabbed.data.TopContainer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.zomato.dining.smartView.SmartView3dHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

import java.io.Serializable

class DrawerLottieListener(
    val caseId : Int,
    val mainPayload: Serializable?,
    val target: Any?
) : LottieListener<Any?> {
    override fun onResult(payload: Any?) {
        when (caseId) {
            0 -> {
                val fragment = target as DrawerFragment
                val topContainer = mainPayload as TopContainer
                val e = payload as Throwable?
                fragment.bannerLottieView?.visibility = View.GONE
                // The Lottie view is hidden and the image view shown in its place, filled with the
                // animation's fallback image.
                fragment.bannerImageView?.visibility = View.VISIBLE
                val image = topContainer.image?.animationData?.fallbackImage
                fragment.bannerImageView?.let {
                    AtomicViewUtils.setRoundedImageData(it, image)
                }
                // Logs a SideMenuBannerLottieFailure event that carries the error's message.
                val builder = EventTable.Builder()
                builder.eventName = "SideMenuBannerLottieFailure"
                builder.message = e!!.message
                Jumbo.send(builder.build())
            }
            else -> {
                val helper = target as SmartView3dHelper
                val url = mainPayload as String
                // Stores the composition under its URL in the helper's cache and replaces any
                // earlier entry for that URL.
                helper.lottieCache[url] = payload as LottieComposition
            }
        }
    }
}
