package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.NewCartButton
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The full menu: a back button, the button to the cart and the menu's floating button. */
class MenuSeeMoreActivity : FragmentActivity(), NewCartButton.NewCartButtonClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            addView(column(context, button(context, getString(R.string.back), ClickActionListener(this@MenuSeeMoreActivity, 2)), NewCartButton(context, this@MenuSeeMoreActivity)))
            addView(MenuFabV2(context))
        })
    }

    override fun onBuyButtonClicked() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://cart")))
}
