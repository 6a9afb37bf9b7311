package com.library.zomato.ordering.menucart.views

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.send
import com.application.zomato.startApiServer
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import paymentgateway.PaymentGateway

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
abstract class CartPageTestBase {
    var server = startApiServer()
    lateinit var controller: ActivityController<MenuCartActivity>
    val activity get() = controller.get()
    val fragment get() = activity.supportFragmentManager.fragments.first() as CartFragment
    val vm: CartFragmentViewModel get() = fragment.getCartViewModel()!!

    @Before
    fun clearEvents() = OrderingTracker.events.clear()

    @After
    fun stop() {
        server.stop()
        PaymentGateway.setPaysForTest(false)
    }

    fun addDish(id: String, name: String, price: Int, quantity: Int = 1) =
        server.send("POST", "v2/cart/add", """{"resId":7,"resName":"Pizza Place","itemId":"$id","name":"$name","price":$price,"quantity":$quantity}""")

    fun open(intent: Intent? = null): MenuCartActivity {
        controller = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup()
        awaitLoad()
        return activity
    }

    fun awaitLoad() = awaitMain { fragment.getRvHolder().overlayType != CartFragmentViewModel.OVERLAY_LOADING }

    fun <T : View> view(id: Int): T = fragment.requireView().findViewById<T>(id)!!

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun tap(id: Int) = view<View>(id).performClick()

    fun rowViews(): List<CartOrderItemView> {
        idle()
        return fragment.getRecyclerView().let { list -> (0 until list.childCount).map { list.getChildAt(it) as CartOrderItemView } }
    }

    fun rows() = rowViews().map { it.title.text.toString() }

    fun addOneOnFirstRow() {
        val header = text(R.id.cart_header)
        rowViews().first().addButton.performClick()
        awaitMain { text(R.id.cart_header) != header }
    }

    fun dialogTitle() = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).title.toString()
}
