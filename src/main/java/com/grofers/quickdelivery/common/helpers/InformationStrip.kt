/*
 * Shows the feed's information strip text and hides the view when the text is null or empty. It
 * observes through the fragment's view lifecycle, so it must be called once the fragment's view
 * exists, and it stops updating when that view is destroyed.
 */
package com.grofers.quickdelivery.common.helpers

import android.view.View
import android.widget.TextView
import com.grofers.quickdelivery.ui.screens.feed.views.FeedFragment
import com.zomato.ui.lib.utils.HostActivityCallback

class InformationStripBinding(val root: TextView)

fun setupInformationStrip(binding: InformationStripBinding, fragment: FeedFragment, hostCallback: HostActivityCallback?) =
    fragment.getFeedViewModel().informationStrip.observe(fragment.viewLifecycleOwner) {
        binding.root.text = it
        binding.root.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
