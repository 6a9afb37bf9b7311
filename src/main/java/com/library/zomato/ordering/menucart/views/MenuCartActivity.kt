package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.camera.core.m0
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.routers.FragmentHostActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

/** The screen showing the cart page, or the menu page a link names. */
class MenuCartActivity : FragmentActivity(), CartCommunicator, MenuFragment.Communicator {
    val refreshCartLD = MutableLiveData<Void?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_cart)
        window.decorView.post(m0(this, 8))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.menu_cart_container, page()).commit()
        }
        refreshCartLD.observe(this, CartPageObserver(this, 11))
    }

    /** The page the link names (as FragmentHostActivity takes it), else the cart. */
    private fun page(): Fragment = intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT)
        ?.let { supportFragmentManager.fragmentFactory.instantiate(classLoader, it).apply { arguments = intent.getBundleExtra(FragmentHostActivity.EXTRA_ARGS) } } ?: CartFragment()

    /** Loads the cart again and shows its page afresh. */
    fun refreshCart() {
        loadCart()
        supportFragmentManager.beginTransaction().replace(R.id.menu_cart_container, page()).commit()
    }

    override fun onMenuRefresh() {
        refreshCartLD.value = null
    }

    fun openOrderScheduleSelector(initModel: OrderScheduleSelectorFragment.InitModel, listener: OrderScheduleSelectorFragment.Listener) =
        OrderScheduleSelectorFragment.newInstance(initModel, listener).show(supportFragmentManager, "OrderScheduleSelector")

    val viewModel: CartFragmentViewModel? get() = ViewModelProvider(this).get(CartFragmentViewModel::class.java)

    override fun loadCart() = ViewModelProvider(this).get(CartFragmentViewModel::class.java).cart.fetchCart()

    override fun onCartShown() = setTitle(R.string.cart_title)

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) =
        GoldPlanBottomSheetFragment.newInstance(initModel).show(supportFragmentManager, GoldPlanBottomSheetFragment.TAG)

    override fun openUri(uri: Uri) = startActivity(Intent(Intent.ACTION_VIEW, uri))
}
