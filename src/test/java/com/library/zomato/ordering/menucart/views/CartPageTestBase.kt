package com.library.zomato.ordering.menucart.views

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** Starts the cart page as the app shows it: CartFragment in MenuCartActivity. */
@RunWith(RobolectricTestRunner::class)
abstract class CartPageTestBase {
    lateinit var controller: ActivityController<MenuCartActivity>
    val activity get() = controller.get()
    val fragment get() = activity.supportFragmentManager.fragments.first() as CartFragment
    val vm: CartFragmentViewModel get() = fragment.getCartViewModel()!!

    @Before
    fun startCart() {
        OrderingTracker.events.clear()
        controller = Robolectric.buildActivity(MenuCartActivity::class.java).setup()
    }

    fun <T : View> view(id: Int): T = fragment.requireView().findViewById<T>(id)!!

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun dialogTitle() = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).title.toString()

    /** Puts [items] in the cart, keyed by item id. */
    fun addToCart(vararg items: OrderItem) = items.forEach { vm.repo.selectedItems.getOrPut(it.item_id!!) { arrayListOf() }.add(it) }

    fun cartRows() = vm.updateCartData.value?.list?.size
}
