/*
 * Hosts the menu and cart screens in menu_cart_container. On a fresh start it adds the fragment
 * named by EXTRA_FRAGMENT, or CartFragment when none is named. Every cart load goes through the
 * activity-scoped CartFragmentViewModel's cart.fetchCart(). That load is triggered by menu
 * rendering, both refreshCart methods, and resuming while pendingCartRefresh is set. The activity
 * also opens the customisation screen, the order schedule and Gold plan sheets, and URIs on behalf
 * of its fragments.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.camera.core.m0
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.events.AppEventBus
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.routers.FragmentHostActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

class MenuCartActivity : FragmentActivity(), CartCommunicator, CartNextActionListener, MenuFragment.Communicator, MenuTabFragment.MenuCommunicator {
    val refreshCartLD = MutableLiveData<Void?>()
    /**
     * While true, onResume reloads the cart; only refreshCart(mode, showLoader) clears it.
     */
    var pendingCartRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_cart)
        window.decorView.post(m0(this, 8))
        // After recreation the FragmentManager restores the fragment itself; adding it again would
        // put a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.menu_cart_container, page()).commit()
        }
        refreshCartLD.observe(this, CartPageObserver(this, 11))
        AppEventBus.liveData(SaveAddressFragment.ADDRESS_SAVED).observe(this, ObserverDispatcher(this, 11))
        viewModel?.toastLD?.observe(this, SwitchingObserver(this, 12))
    }

    override fun onCartNextAction(data: CartNextActionData) = ActionItemResolver.resolve(data.actionData, this)

    override fun onResume() {
        super.onResume()
        // FOREGROUND skips the resumed-state check, so this reload always runs.
        if (pendingCartRefresh) refreshCart(CartMode.FOREGROUND, false)
    }

    fun refreshCart(mode: CartMode, showLoader: Boolean) {
        // A BACKGROUND request is dropped unless the activity is RESUMED; the flag is left
        // unchanged, so a request that set it still reloads on resume.
        if (mode == CartMode.BACKGROUND && !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        pendingCartRefresh = false
        loadCart()
    }

    /**
     * The class name is instantiated through the fragment factory with the EXTRA_ARGS bundle,
     * which may be null. When the extra is missing, a CartFragment is used instead.
     */
    private fun page(): Fragment = intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT)
        ?.let { supportFragmentManager.fragmentFactory.instantiate(classLoader, it).apply { arguments = intent.getBundleExtra(FragmentHostActivity.EXTRA_ARGS) } } ?: CartFragment()

    fun refreshCart() {
        loadCart()
        // replace removes every fragment in the container, including a customisation screen added
        // above the page, and puts in a new page.
        supportFragmentManager.beginTransaction().replace(R.id.menu_cart_container, page()).commit()
    }

    override fun onMenuRendered() = loadCart()

    fun openMenuCustomisation(bundle: Bundle, openedFrom: MenuCustomisationOpenedFrom) {
        // The bundle is copied, so the caller's bundle does not gain "opened_from"; the fragment
        // is added on top of the current one rather than replacing it.
        val fragment = BaseMenuCustomizationFragment().apply { arguments = Bundle(bundle).apply { putString("opened_from", openedFrom.name) } }
        supportFragmentManager.beginTransaction().add(R.id.menu_cart_container, fragment).commit()
    }

    override fun onMenuRefresh() {
        // LiveData notifies observers on every set, so posting null still triggers the refresh
        // observer.
        refreshCartLD.value = null
    }

    override fun openOrderScheduleSelector(initModel: OrderScheduleSelectorFragment.InitModel, listener: OrderScheduleSelectorFragment.Listener) =
        OrderScheduleSelectorFragment.newInstance(initModel, listener).show(supportFragmentManager, "OrderScheduleSelector")

    /**
     * ViewModelProvider(this) is activity-scoped, so this getter and loadCart reach the same
     * instance that activity-scoped fragments share.
     */
    val viewModel: CartFragmentViewModel? get() = ViewModelProvider(this).get(CartFragmentViewModel::class.java)

    override fun loadCart() = ViewModelProvider(this).get(CartFragmentViewModel::class.java).cart.fetchCart()

    override fun onCartShown() = setTitle(R.string.cart_title)

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) =
        GoldPlanBottomSheetFragment.newInstance(initModel).show(supportFragmentManager, GoldPlanBottomSheetFragment.TAG)

    override fun openUri(uri: Uri) = startActivity(Intent(Intent.ACTION_VIEW, uri))
}
