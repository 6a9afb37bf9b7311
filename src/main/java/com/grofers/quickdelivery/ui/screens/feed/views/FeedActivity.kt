/*
 * Hosts the feed in a column: a back button, an address-selection button, and a container that
 * holds the FeedFragment. The activity implements ToolbarCallback by finishing itself.
 */
package com.grofers.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter
import com.application.zomato.faq.views.ClickActionListener
import com.grofers.quickdelivery.common.ToolbarCallback
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class FeedActivity : FragmentActivity(), ToolbarCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(this, button(this, getString(R.string.back), ViewClickRouter(this, 5)).apply { id = R.id.toolbar_back }, button(this, getString(R.string.feed_select_address), ClickActionListener(this, 8)), FrameLayout(this).apply { id = R.id.feed_container }))
        // Runs only on a first launch. After recreation, the fragment manager restores the
        // FeedFragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.feed_container, FeedFragment()).commit()
    }

    override fun onBackClicked() = finish()
}
