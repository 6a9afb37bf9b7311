/*
 * Routes LiveData updates to many unrelated screens through one Observer class, so a single type
 * can be registered for each of them. Each instance is fixed at construction to a target object
 * and an integer kind, and onChanged uses the kind to pick a branch that casts the target and the
 * emitted value to the types that branch expects and then updates that target. Most branches push
 * the value into the target's adapter, views or view model, and a few ignore the value and only
 * trigger a reload or a refresh. The target and kind never change, so the kind chosen at
 * registration decides the handler for every later emission.
 */
package com.application.zomato.collections.v14.views

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.o2
import androidx.camera.core.d2
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.membership.domain.ProMembershipData
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEventTable
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.viewmodels.MenuLinkedDishViewModel
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.CartActionClickListener
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.common.CommonHolder
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.crystal.viewmodel.ReconnectRunnable
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

/** Observer shared by many screens; [kind] selects which screen's handler runs on [target]. */
class ObserverDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * The branches cast the untyped value to generic types such as List<UniversalRvData> and
     * Resource<*>, which cannot be checked at runtime, so the unchecked-cast warning is suppressed
     * for the whole method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Every branch casts target without a type check, so the kind must be paired with a target
        // of the matching type, or a ClassCastException is thrown. Any kind outside 0 to 28 falls
        // through to the final else branch.
        when (kind) {
            // A null resource has a null status and matches no handled case, so it does nothing.
            // Each status branch reads the repository's current request type to decide between
            // replacing the list and paging onto it.
            0 -> {
                val fragment = target as CollectionDetailsFragment
                val resource = value as Resource<*>?
                when (resource?.status) {
                    // On success the load-more state is marked FINISHED and the overlay is reset
                    // before the items change. If the response data is null, only those two steps
                    // run.
                    Resource.Status.SUCCESS -> {
                        fragment.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        fragment.homeNitroOverlay.setOverlayType(0)
                        val response = resource?.data as CollectionApiResponseV2?
                        if (response != null) {
                            when (fragment.collectionDetailsViewModel.repository.getRequestType()) {
                                // A normal (first-page) load rebuilds the list from scratch: a
                                // header card built from the response title, subtitle, image and
                                // count (a null count becomes 0), followed by the response items.
                                // setItems then replaces whatever the adapter held.
                                RequestType.NORMAL -> {
                                    val list = ArrayList<UniversalRvData>()
                                    list.add(
                                        HomeSmallCardData(
                                            response.title,
                                            response.subtitle,
                                            response.count ?: 0,
                                            response.imageUrl,
                                            null,
                                            null,
                                            2,
                                            null
                                        )
                                    )
                                    CollectionDetailsFragment.addResponseItems(response, list)
                                    fragment.adapter.setItems(list)
                                }
                                // A load-more request adds no header and appends the new items
                                // after the existing ones, so earlier pages stay in place.
                                RequestType.LOAD_MORE -> {
                                    val list = ArrayList<UniversalRvData>()
                                    CollectionDetailsFragment.addResponseItems(response, list)
                                    HelperAdapter.addItems(fragment.adapter, list)
                                }
                                else -> Unit
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        // While a next page loads, the full-screen overlay is left alone and only
                        // the adapter's paging state shows progress. Any other request type gets
                        // the loading overlay.
                        if (fragment.collectionDetailsViewModel.repository.getRequestType() != RequestType.LOAD_MORE) {
                            fragment.homeNitroOverlay.setOverlayType(2)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // A failed first load switches the overlay's size and type to show the
                        // error over the screen. A failed page load only sets the adapter's
                        // load-more state to ERROR, so the items already shown stay visible.
                        when (fragment.collectionDetailsViewModel.repository.getRequestType()) {
                            RequestType.NORMAL -> {
                                fragment.homeNitroOverlay.setSizeType(1)
                                fragment.homeNitroOverlay.setOverlayType(1)
                            }
                            RequestType.LOAD_MORE -> {
                                fragment.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
            1 -> {
                val fragment = target as FeedingIndiaCartFragment
                // The progress value must be non-null, because the !! throws otherwise.
                val progressData = value as DineActionProgressData?
                fragment.progressViewModel.value.updateProgress(progressData!!)
            }
            2 -> {
                val fragment = target as NotificationPrefsFragment
                val list = value as List<UniversalRvData>?
                val adapter = fragment.adapter
                // An adapter that is empty receives the whole list at once. A non-empty adapter
                // has each entry replaced in place by index, for example updateItem(0..2) for a
                // three-item list. A null adapter goes to the else branch, where every safe call
                // does nothing.
                if (adapter != null && adapter.itemCount == 0) {
                    fragment.adapter?.setItems(list!!)
                } else {
                    list!!.forEachIndexed { index, item ->
                        if (index != (fragment.adapter?.itemCount ?: -1)) {
                            fragment.adapter?.updateItem(index, item)
                        }
                    }
                }
            }
            3 -> {
                ProMembershipFragment.onMembershipDataChanged(
                    target as ProMembershipFragment,
                    value as ProMembershipData?
                )
            }
            4 -> {
                val fragment = target as GoldFaqFragment
                val widget = value as FloatingPillWidget?
                fragment.placeholderView?.visibility = if (widget == null) View.GONE else View.VISIBLE
                fragment.pillView?.setData(widget?.run {
                    ZFloatingPillWidgetData(
                        ZTextData.create(34, title, color = R.color.sushi_grey_900),
                        ZTextData.create(23, subtitle, color = R.color.sushi_grey_600),
                        icon,
                        clickAction,
                        borderColor
                    ).apply {
                        // The tracking data is copied from the source widget onto the new pill
                        // data, so that pill keeps the widget's tracking information.
                        extractAndSaveBaseTrackingData(widget)
                    }
                })
            }
            5 -> {
                val fragment = target as DineSuborderCartFragment
                val message = value as String?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            6 -> {
                val fragment = target as FullScreenVideoPlayer0Fragment
                val ctaData = value as ZStickyCtaData?
                fragment.ctaButton?.setData(ctaData)
            }
            7 -> {
                (target as HomeListFragment).viewModel.refresh()
            }
            8 -> {
                val sheet = target as CartActionBottomSheet
                val buttonData = value as ButtonData?
                sheet.bottomButton.setButtonData(buttonData, R.dimen.dimen_0)
                // A click listener is attached only when the button data carries a click action.
                // With no action, setOnClickListener is not called.
                buttonData?.clickAction?.let {
                    sheet.bottomButton.setOnClickListener(CartActionClickListener(buttonData, 0, sheet, it))
                }
            }
            9 -> {
                val fragment = target as CartOosRecommendationFragment
                val list = value as List<UniversalRvData>?
                fragment.adapter?.clearItems()
                fragment.adapter?.setItems(list!!)
            }
            10 -> {
                val fragment = target as EDVCustomisationFragment
                // Several customisation fragments can observe the same position value. Only the
                // one whose own position matches reloads its items, so a value of 2 updates the
                // fragment at position 2 and every other fragment ignores it. A missing view model
                // yields an empty list.
                val position = (value as Int?)!!
                val fragmentPosition = fragment.position
                if (position == fragmentPosition) {
                    fragment.adapter?.setItems(
                        fragment.menuCartViewModel?.getCustomisationItems(fragmentPosition) ?: emptyList()
                    )
                }
            }
            11 -> {
                val activity = target as MenuCartActivity
                // The pending flag is set before the refresh is started, so it is already true
                // while that refresh runs.
                activity.pendingCartRefresh = true
                activity.refreshCart(CartMode.BACKGROUND, false)
            }
            12 -> {
                val viewModel = target as MenuLinkedDishViewModel
                val query = value as String?
                viewModel.updateQuery(query!!, true)
            }
            13 -> {
                val activity = target as PromoActivity
                // The value must be a Pair of an Intent and an Int request code, and both are cast
                // without checks. The launch is skipped when the activity is finishing or
                // destroyed.
                val pair = value as Pair<*, *>
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.startActivityForResult(pair.first as Intent, pair.second as Int)
                }
            }
            14 -> {
                val fragment = target as OrderScheduleSelectorFragment
                // The emitted value is ignored, and the data is fetched again from the action URL
                // and post body in the init model. A null view model or init model makes the call
                // or its arguments null.
                fragment.viewModel?.fetchData(
                    fragment.initModel?.actionData?.url,
                    fragment.initModel?.actionData?.postBody,
                    null
                )
            }
            15 -> {
                val fragment = target as AutoSuggestionV14Fragment
                val snippet = value as BaseTabSnippet?
                if (fragment.shouldNotify) {
                    fragment.callback?.onTabSnippetSelected(snippet)
                }
            }
            16 -> {
                val fragment = target as AutoSuggestionTabsFragment
                // The default tabs are shown only when the view model holds no snippet data. A
                // null view model also counts as no data.
                if (fragment.viewModel?.snippetData?.value == null) {
                    fragment.showDefaultTabs()
                }
            }
            17 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                // The emitted value is ignored, and the view model's threshold success action is
                // run against the activity.
                OrderingUtils.handleActionItem(
                    activity.viewModel?.thresholdAction?.successAction,
                    UiLibUtils.asFragmentActivity(activity)
                )
            }
            18 -> {
                BaseGenericBottomSheet.onButtonDataChanged(target as BaseGenericBottomSheet, value as ButtonData?)
            }
            19 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                // The max value must be non-null, because the !! throws otherwise.
                val max = value as Int?
                fragment.progressBar?.setMax(max!!)
            }
            20 -> {
                val fragment = target as CrystalFragmentV2
                // The value must be a CommonHolder, and its content is cast to String. A null
                // message is not forwarded.
                val message = (value as CommonHolder<*>).getContentIfNotHandled() as String?
                if (message != null) {
                    fragment.callback?.onEventReceived(message)
                }
            }
            21 -> {
                (target as CrystalTopFragmentV2).mapView?.mapFragment?.refreshMap()
            }
            22 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                // The bus event's data is matched as a string, and any other value, or data that
                // is not a String, is ignored.
                when ((value as BusEvent).data as? String) {
                    "connected" -> {
                        // Passing null removes every pending callback and message on the handler,
                        // which cancels any reconnect that was already scheduled.
                        viewModel.mqttHandler.removeCallbacksAndMessages(null)
                        viewModel.mqttHandler.removeCallbacks(d2(viewModel.reconnectAction, 16))
                        // A successful connection resets the failure counter, so only failures
                        // with no connect between them are counted toward the threshold.
                        viewModel.connectFailCount = 0
                    }
                    "disconnected" -> viewModel.connectionStatus.setValue(false)
                    "connect_fail" -> {
                        // The counter is incremented before the comparison. The first failure
                        // leaves it at 1 and nothing happens. The second makes it 2, which resets
                        // it to 0, stops MQTT, starts polling immediately and schedules a
                        // reconnect attempt 4000 ms later.
                        if (++viewModel.connectFailCount == 2) {
                            viewModel.connectFailCount = 0
                            viewModel.stopMqttConnection()
                            viewModel.startPolling(0L, "MQTT_POLLING", false)
                            viewModel.mqttHandler.postDelayed(ReconnectRunnable(0, viewModel.reconnectAction), 4000L)
                        }
                    }
                }
            }
            23 -> {
                val fragment = target as DiningSearchV14Fragment
                val colorData = value as ColorData?
                fragment.bgColor = fragment.context?.let {
                    AtomicViewUtils.resolveColor(it, colorData) ?: ResourceUtils.getColor(R.color.sushi_white)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
                // Apply the background colour to every header section
                fragment.headerContainer?.setBackgroundColor(fragment.bgColor)
                fragment.searchContainer?.setBackgroundColor(fragment.bgColor)
                fragment.tabsContainer?.setBackgroundColor(fragment.bgColor)
                fragment.filterContainer?.setBackgroundColor(fragment.bgColor)
                fragment.toolbarContainer?.setBackgroundColor(fragment.bgColor)
                fragment.appBarContainer?.setBackgroundColor(fragment.bgColor)
            }
            24 -> {
                val fragment = target as ZPayDiningStatusFragment
                val list = value as List<UniversalRvData>?
                fragment.adapter.updateData(list!!, true)
            }
            25 -> {
                val fragment = target as SaveAddressFragment
                val index = value as Int?
                fragment.updateSelectedIndex(index!!)
            }
            26 -> {
                val fragment = target as FeedbackFragment
                fragment.handleAction(value as ActionItemData?)
            }
            27 -> {
                val fragment = target as GiftCartFragment
                // The emitted value is ignored. The cart is reloaded, and then an analytics event
                // is logged, even if the view model is null.
                fragment.viewModel?.loadCart()
                Jumbo.logEvent(
                    JumboEventTable.Builder().apply {
                        eventName = "GiftCardCartProfileUpdated"
                    }.build()
                )
            }
            28 -> {
                val fragment = target as ZWalletCartFragment
                // The handler is created only the first time and reused after that, so later
                // emissions post onto the same handler. Handler() with no arguments binds to the
                // looper of the calling thread.
                if (fragment.handler == null) {
                    fragment.handler = Handler()
                }
                // The runnable is posted to run 1000 ms later instead of at once.
                fragment.handler?.postDelayed(o2(fragment, 23), 1000L)
            }
            else -> {
                // This branch handles every kind not matched above. The value must be a BusEvent.
                // Data that is not MoneySelectionBottomSheetData becomes null through the as? cast
                // and is passed on as null to fetchPageData.
                val sheet = target as ZMoneyBottomSheet
                val sheetData = (value as BusEvent).data as? MoneySelectionBottomSheetData
                sheet.viewModel?.fetchPageData(true, sheetData)
            }
        }
    }
}
