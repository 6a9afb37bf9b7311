package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.camera.core.m0
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

/** The screen showing the cart page; it shares the cart's view model with the page. */
class MenuCartActivity : FragmentActivity(), CartCommunicator {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_cart)
        window.decorView.post(m0(this, 8))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.menu_cart_container, CartFragment()).commit()
        }
    }

    val viewModel: CartFragmentViewModel? get() = ViewModelProvider(this).get(CartFragmentViewModel::class.java)

    override fun loadCart() = ViewModelProvider(this).get(CartFragmentViewModel::class.java).cart.fetchCart()

    override fun onCartShown() = setTitle(R.string.cart_title)

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) =
        GoldPlanBottomSheetFragment.newInstance(initModel).show(supportFragmentManager, GoldPlanBottomSheetFragment.TAG)

    override fun openUri(uri: Uri) = startActivity(Intent(Intent.ACTION_VIEW, uri))
}
