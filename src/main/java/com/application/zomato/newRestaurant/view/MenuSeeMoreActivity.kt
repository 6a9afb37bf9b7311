/*
 * Shows a back button, the cart button and a full-menu button in a column, with the menu FAB laid
 * over them. The activity listens to both the cart button and the FAB: any FAB item sets the
 * title, and buying opens the cart deep link.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.NewCartButton
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class MenuSeeMoreActivity : FragmentActivity(), NewCartButton.NewCartButtonClickListener, MenuFabV2.Listener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A FrameLayout stacks its children, so the FAB added last sits above the column.
        setContentView(FrameLayout(this).apply {
            // Back and full menu are handed to dispatcher classes with kinds 2 and 11.
            addView(column(context, button(context, getString(R.string.back), ClickActionListener(this@MenuSeeMoreActivity, 2)), NewCartButton(context, this@MenuSeeMoreActivity),
                button(context, getString(R.string.menu_full), ViewClickDispatcher(this@MenuSeeMoreActivity, 11))))
            addView(MenuFabV2(context))
        })
    }

    override fun onMenuItemClicked(item: MenuFabButtonData?) = setTitle(R.string.menu_full)

    override fun onBuyButtonClicked() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://cart")))
}
