/*
 * Hosts an order's tracking screen: a vertical root holding two snippets and CrystalTopFragmentV2,
 * driven by CrystalFragmentV2VMImpl. onCreate wires each view-model LiveData to a view update,
 * popup, navigation or action. Snippet taps come back through the listener overrides and go to
 * ActionItemResolver.
 */
package com.zomato.crystal.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionFragmentData
import com.zomato.ui.lib.utils.TooltipHelper
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View

class CrystalActivityV2 : FragmentActivity(), CrystalSnippetType6View.ClickListener, CrystalSnippetV2Type2View.Interaction {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The android.R.id.list id lets the fragment transaction below use this root as its
        // container.
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; id = android.R.id.list }
        setContentView(root)
        val snippet = CrystalSnippetType6View(this, this)
        val riderSnippet = CrystalSnippetV2Type2View(this).also { it.interaction = this }
        // The tags double as section ids: a section event for "rider" with isVisible false hides
        // the rider snippet.
        root.addView(snippet.apply { tag = "snippet" })
        root.addView(riderSnippet.apply { tag = "rider" })
        val viewModel = ViewModelProvider(this).get(CrystalFragmentV2VMImpl::class.java)
        viewModel.pageLD.observe(this) { snippet.setData(it.snippet); riderSnippet.setData(it.riderSnippet) }
        viewModel.pipCloseLD.observe(this, CartPageObserver(this, 19))
        // Unknown section ids find no view and change nothing.
        viewModel.sectionVisibilityLD.observe(this) { root.findViewWithTag<View>(it.sectionId)?.visibility = if (it.isVisible) View.VISIBLE else View.GONE }
        viewModel.showAlertLiveData.observe(this) { it.value?.let { alert -> BaseAlertPopupUtils.showCustomAlert(this, alert, null) } }
        viewModel.showAppRatingLiveData.observe(this) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))) }
        // The tooltip anchors on the whole root, and a missing title shows as empty text.
        viewModel.showTooltipLiveData.observe(this) { TooltipHelper().show(this, root, it.value?.title?.text.orEmpty(), getString(android.R.string.ok), true, 0) }
        viewModel.showNotificationPermissionLiveData.observe(this) {
            NotificationPermissionFragment.show(supportFragmentManager, null, NotificationPermissionFragmentData(getString(R.string.notification_permission_crystal_popup_title), NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_CRYSTAL_SCREEN))
        }
        viewModel.clickActionLD.observe(this) { ActionItemResolver.resolve(it, this) }
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // and the ViewModel keeps its data, so adding and loading again would duplicate both.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, before the load starts.
            supportFragmentManager.beginTransaction().add(android.R.id.list, CrystalTopFragmentV2()).commitNow()
            viewModel.load(intent.getStringExtra("order_id"))
        }
    }

    fun handlePipClose(data: PipCloseEventData?) {
        // Finishes when the event has no order id or when it matches this screen's. With order_id
        // "A", an event for "B" leaves the screen open.
        if (data?.orderId == null || data.orderId == intent.getStringExtra("order_id")) finish()
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetType6View.Data?) = ActionItemResolver.resolve(data?.clickAction, this)

    override fun onCrystalSnippetV2Type2Clicked(action: ActionItemData?) = ActionItemResolver.resolve(action, this)
}
