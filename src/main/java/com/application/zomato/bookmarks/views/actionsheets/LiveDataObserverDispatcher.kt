/*
 * A single LiveData Observer serves many unrelated screens. Each instance holds a target object
 * and an integer caseId, and onChanged sends every emitted value to the private handler for that
 * case. Each handler first casts target, and usually the value, to the concrete type its case
 * expects, so a dispatcher whose target type does not match its caseId fails with a
 * ClassCastException on the first emission. The handlers update views, adapters or view models on
 * the target, start activities or show bottom sheets. The dispatcher keeps no mutable state of its
 * own; any caseId outside 0 to 28 falls through to the delivery-instructions handler.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.camera.core.i1
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetData
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.red.RedWebView
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.viewModel.ProfileTopUserTappedData
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.stats.UserStatFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zfe.ZFEPillData
import com.application.zomato.zfe.ZFEPillSelectionRunnable
import com.application.zomato.zfe.ZFEUtils
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutBottomSheetCommunicator
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewBottomSheetCommunicator
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPagerAdapter
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomRefreshData
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ZLayoutAnimationUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType38VR
import com.zomato.zdatakit.utils.Utils
import kotlin.jvm.internal.Ref

/**
 * target is the screen object every handler casts and mutates; caseId is fixed at construction and
 * picks the single handler this observer runs for its whole life.
 */
class LiveDataObserverDispatcher(val target: Any, val caseId: Int) :
    Observer<Any?> {
    /**
     * Ignores the emitted value and forwards the successAction from the target's init model to its
     * communicator. With no communicator nothing happens; if initModel or resData is null,
     * handleActionItem receives null.
     */
    private fun onBookmarkSuccessAction() {
        val action = target as BottomSheetBookmarkCollectionAction
        if (action.communicator != null) {
            action.communicator?.handleActionItem(action.initModel?.resData?.successAction)
        }
    }

    private fun onBrandReferralResponse(value: Any?) {
        val fragment = target as BrandReferralFragment
        // The !! means a null emission throws NullPointerException here, before any navigation
        // starts.
        val response = (value as BrandReferralResponse?)!!
        // The response travels to BrandReferralActivity as the "page_content" extra, with an init
        // model built from "collect". The host activity is finished only after startActivity has
        // been called.
        val intent = Intent(fragment.context, BrandReferralActivity::class.java)
        intent.putExtras(Bundle().apply {
            putSerializable("init_model", BrandReferralInitModel("collect"))
            putSerializable("page_content", response)
        })
        fragment.startActivity(intent)
        fragment.activity?.also { AtomicViewUtils.finishActivity(it) }
    }

    private fun onLanguagesLoaded(value: Any?) {
        val activity = target as ZomatoActivity
        @Suppress("UNCHECKED_CAST")
        val languages = value as List<Nothing>?
        if (!Utils.isActivityInvalid(activity)) {
            val languageBottomSheetData =
                LanguageBottomSheetData(ResourceUtils.getString(R.string.change_language), languages)
            LanguageBottomSheet.newInstance(languageBottomSheetData, true, ZomatoActivity.languageChangeTimestamp)
                .show(activity.supportFragmentManager, "LanguageBottomSheet")
        }
    }

    private fun onWebUrlReceived(value: Any?) {
        val context = target as HomeActivity
        // A null URL is ignored. A non-null one is wrapped in a WebViewIntentModel and opened in
        // RedWebView from the HomeActivity.
        val url = value as String?
        url?.let {
            context.startActivity(RedWebView.newIntent(context, WebViewIntentModel(url)))
        }
    }

    // Dispatches a LiveData update to the handler chosen by caseId.
    override fun onChanged(value: Any?) {
        // The raw value is passed through untyped. Cases 0, 16, 20 and 27, and the fallback
        // branch, ignore it completely.
        when (caseId) {
            0 -> onBookmarkSuccessAction()
            1 -> onBrandReferralResponse(value)
            2 -> onLanguagesLoaded(value)
            3 -> onWebUrlReceived(value)
            4 -> onBeenHereListChanged(value)
            5 -> onUserStatsRequested(value)
            6 -> onZfePillsChanged(value)
            7 -> onZomatoMoneySnippet(value)
            8 -> onZomatoPayChangedIds(value)
            9 -> onZplSelectionReset(value)
            10 -> onDeliveryBgDataChanged(value)
            11 -> onTipsProcessingTextChanged(value)
            12 -> onDineCheckoutBottomSheet(value)
            13 -> onDineTableReviewBottomSheet(value)
            14 -> onHomeResource(value)
            15 -> onInstructionsOverlay(value)
            16 -> onCartRefresh()
            17 -> onCustomizationChanged(value)
            18 -> onEdvCheckoutButton(value)
            19 -> onCustomizationMessageText(value)
            20 -> onMenuRefresh()
            21 -> onMenuAccordionUpdate(value)
            22 -> onMenuItemsLoaded(value)
            23 -> onRatingFormEvent(value)
            24 -> onTvShowTabsLoaded(value)
            25 -> onGenericFormResponse(value)
            26 -> onCrystalLoaderVisibility(value)
            27 -> onCrystalTopAnimate()
            28 -> onHandCricketRoomEvent(value)
            else -> onDeliveryInstructionsChanged()
        }
    }

    /**
     * A non-null PagedList is handed to the adapter. Null is treated as a failed load, reported as
     * FAILED when the network is available and as INTERNET_NOT_AVBL otherwise, so the adapter can
     * tell the two apart.
     */
    private fun onBeenHereListChanged(value: Any?) {
        val fragment = target as BeenHereFragment
        val list = value as PagedList<Any?>?
        if (list != null) {
            fragment.adapter?.submitList(list)
        } else {
            fragment.adapter?.setLoadState(
                if (NetworkUtils.isNetworkAvailable()) LoadState.FAILED else LoadState.INTERNET_NOT_AVBL
            )
        }
    }

    /**
     * A null emission shows nothing. Otherwise the tapped user's fields are copied into a Bundle
     * under fixed keys, and UserStatFragment is shown through the child fragment manager, which
     * ties it to ProfileFragment's lifecycle.
     */
    private fun onUserStatsRequested(value: Any?) {
        val fragment = target as ProfileFragment
        val data = value as ProfileTopUserTappedData.UserStats?
        if (data != null) {
            val bundle = Bundle().apply {
                putInt("USERID", data.userId)
                putString("stats_user_name", data.userName)
                putString("stats_user_thumb", data.userThumb)
                putBoolean("stats_user_verified", data.isVerified)
                putInt("stats_num_reviews", data.reviewCount)
                putString("color", data.color)
            }
            UserStatFragment.newInstance(bundle, true, true).show(fragment.childFragmentManager, "UserStatFragment")
        }
    }

    /**
     * Nothing happens unless getPillsRailPosition finds the rail, whose adapter position is the
     * pair's first. Each incoming pill is located among the rail's children by id and rebound
     * through an UpdateChildItem payload, so only that child redraws and not the whole rail.
     */
    private fun onZfePillsChanged(value: Any?) {
        val fragment = target as ZFEDashboardFragment
        val pills = value as List<ZFEPillData>?
        ZFEUtils.getPillsRailPosition(fragment.adapter).first?.also { position ->
            val index = Ref.IntRef()
            // -1 means no selected pill was seen. An IntRef is used so the same mutable index can
            // be read by the posted runnable. Example: rail children [A, B, C], pills A
            // (unselected) and C (selected) leave index at 2. If several pills are selected, the
            // last one in the pills list wins.
            index.element = -1
            val item = fragment.adapter?.getItem(position) as? HorizontalRvData
            // The pills list must be non-null once the rail is found; a null emission throws here.
            for (pillData in pills!!) {
                item?.let {
                    item.horizontalListItems?.let { listItems ->
                        val pillDataPosition = listItems.indexOfFirst { child ->
                            child is ZFEPillData && child.id == pillData.id
                        }
                        if (pillData.isSelected == true) {
                            index.element = pillDataPosition
                        }
                        fragment.adapter?.notifyItemChanged(
                            position,
                            HorizontalListVR.HorizontalVRPayload.UpdateChildItem(pillDataPosition, pillData)
                        )
                    }
                }
            }
            if (index.element != -1) {
                // Posting to rootLayout defers the selection work to a later main-looper turn,
                // after the change notifications above have been queued. It runs only when some
                // pill was marked selected.
                fragment.rootLayout?.post(ZFEPillSelectionRunnable(fragment, position, index))
            }
        }
    }

    private fun onZomatoMoneySnippet(value: Any?) {
        ZomatoMoneyLandingPageFragment.handleSnippetResponse(target as ZomatoMoneyLandingPageFragment, value as SnippetResponseData?)
    }

    /**
     * changedIds must be non-null. getUpdatedItems yields pairs whose first and second go to
     * updateItem, so only the affected cart rows are rebound.
     */
    private fun onZomatoPayChangedIds(value: Any?) {
        val fragment = target as ZomatoPayV3CartFragment
        val changedIds = value as Set<Int?>?

        val updatedItems = fragment.cartUpdateHelper.getUpdatedItems(fragment.getAdapter().items, changedIds!!)
        for (data in updatedItems)
            fragment.getAdapter().updateItem(data.first, data.second)

        // The top sticky snippet is rebuilt from the same changed ids, but only when the current
        // page response has one.
        fragment.getViewModel().getPageResponse()?.topStickySnippetData?.let {
            fragment.setTopStickySnippet(fragment.cartUpdateHelper.getUpdatedTopStickySnippet(it, changedIds))
        }
    }

    /**
     * The button text is first refreshed from the view model. Then the first type-38 snippet whose
     * id, compared as a string, equals the emitted snippetId is deselected. Example: snippetId
     * "42" matches an item with id 42 at index 3, which gets isSelected = false and a
     * SelectionPayload(false) partial rebind.
     */
    private fun onZplSelectionReset(value: Any?) {
        val fragment = target as ZPLFragment
        val snippetId = value as String?

        fragment.buttonTextView?.text = fragment.viewModel?.getButtonData()?.text

        val itemList = fragment.adapter?.items
        if (itemList != null) {
            var selectedPosition = -1
            for ((index, item) in itemList.withIndex()) {
                if (item is V2ImageTextSnippetDataType38 && item.id.toString() == snippetId) {
                    selectedPosition = index
                    break
                }
            }
            val selectedItem = fragment.adapter?.getItem(selectedPosition) as? V2ImageTextSnippetDataType38
            selectedItem?.isSelected = false
            fragment.adapter?.notifyItemChanged(selectedPosition, V2ImageTextSnippetType38VR.SelectionPayload(false))
        }
    }

    private fun onDeliveryBgDataChanged(value: Any?) {
        // Fully qualified because a different CrystalTopFragmentV2 is imported. A null value hides
        // the delivery background view; non-null data configures it and shows it.
        val ctf = target as com.grofers.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
        val deliveryBgData = value as DeliveryBgData?
        if (deliveryBgData != null) {
            (ctf.getViewBinding() as CrystalTopFragmentBinding).deliveryBg.rootView.setPadding(0, 0, 0, ctf.viewModel?.deliveryBgDataBottomPadding ?: 0)

            ctf.deliveryBgHelper?.also {
                it.data = deliveryBgData

                val image = deliveryBgData.image
                // An animation URL takes priority over a static image URL. With neither present,
                // both the image and the animation views are hidden.
                val shouldShowGif = !image?.animationData?.url.isNullOrEmpty()
                val binding = it.binding
                if (shouldShowGif) {
                    binding?.animationView?.setAnimationFromUrl(AtomicViewUtils.orEmpty(image?.animationData?.url))
                    binding?.imageView?.visibility = View.GONE
                    binding?.animationView?.visibility = View.VISIBLE
                } else if (!image?.url.isNullOrEmpty()) {
                    ViewUtils.loadImage(binding?.imageView, image, null, null, 30)
                    binding?.imageView?.visibility = View.VISIBLE
                    binding?.animationView?.visibility = View.GONE
                } else {
                    binding?.imageView?.visibility = View.GONE
                    binding?.animationView?.visibility = View.GONE
                }

                binding?.rootView?.post(i1(it, 5))

                // Colors are resolved only while a context is available; with none resolved the
                // background is left as it was. GradientDrawable needs at least two colors, so a
                // single resolved color c becomes [c, c], which gives a flat fill.
                deliveryBgData.colors?.also { colors ->
                    val context = binding?.rootView?.context
                    val intColors = colors.mapNotNull { color -> context?.let { ViewUtils.resolveColor(it, color) } }.toMutableList()
                    if (intColors.size < 2) {
                        intColors.add(intColors.getOrNull(0) ?: return@also)
                    }
                    // The gradient drawable belongs to the helper and is reused across emissions;
                    // its colors, type and shape are set before it is assigned as the root view's
                    // background.
                    it.gradientDrawable.colors = intColors.toIntArray()
                    it.gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    it.gradientDrawable.shape = GradientDrawable.RECTANGLE
                    binding?.rootView?.background = it.gradientDrawable
                }
            }
            (ctf.getViewBinding() as CrystalTopFragmentBinding).deliveryBg.rootView.visibility = View.VISIBLE
        } else {
            (ctf.getViewBinding() as CrystalTopFragmentBinding).deliveryBg.rootView.visibility = View.GONE
        }
    }

    /**
     * A null text hides the refresh progress container. Any text shows it and renders through
     * ViewUtils.setTextData.
     */
    private fun onTipsProcessingTextChanged(value: Any?) {
        val sheet = target as TipsCartBottomSheet
        val textData = value as ZTextData?
        if (textData == null) {
            sheet.refreshProgressContainer.visibility = View.GONE
        } else {
            sheet.refreshProgressContainer.visibility = View.VISIBLE
            ViewUtils.setTextData(sheet.processingPaymentText, textData)
        }
    }

    /**
     * Runs only while the fragment is added and its activity is neither finishing nor destroyed,
     * since showing a DialogFragment on a dead activity's fragment manager is not allowed.
     */
    private fun onDineCheckoutBottomSheet(value: Any?) {
        val fragment = target as DineCheckoutCartFragment
        val dineBottomSheetData = value as ZDineBottomSheetData?
        (fragment.takeIf { it.isAdded })?.also { fragment ->
            fragment.activity?.also { activity ->
                if (activity.isFinishing || activity.isDestroyed) {
                    // This is a non-local return from inside the inline lambdas, so it leaves the
                    // whole handler.
                    return
                }

                val tag = "DineBottomSheet"
                (activity.supportFragmentManager.findFragmentByTag(tag) as? DineBottomSheet)?.apply {
                    bottomSheetCommunicator = null
                    dismiss()
                }

                // Reached only after the lifecycle checks, so a null emission throws only when a
                // sheet would otherwise be shown.
                val bottomSheetData = dineBottomSheetData!!
                DineBottomSheet(bottomSheetData, DineCheckoutBottomSheetCommunicator(fragment)).show(activity.supportFragmentManager, tag)
            }
        }
    }

    /**
     * Mirrors the checkout handler but wires a table-review communicator. Both handlers use the
     * tag "DineBottomSheet", so within one activity a sheet from either one replaces the other.
     */
    private fun onDineTableReviewBottomSheet(value: Any?) {
        val fragment = target as DineTableReviewFragment
        val dineBottomSheetData = value as ZDineBottomSheetData?
        (fragment.takeIf { it.isAdded })?.also { fragment ->
            fragment.activity?.also { activity ->
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }

                val tag = "DineBottomSheet"
                (activity.supportFragmentManager.findFragmentByTag(tag) as? DineBottomSheet)?.apply {
                    bottomSheetCommunicator = null
                    dismiss()
                }

                val bottomSheetData = dineBottomSheetData!!
                DineBottomSheet(bottomSheetData, DineTableReviewBottomSheetCommunicator(fragment)).show(activity.supportFragmentManager, tag)
            }
        }
    }

    /**
     * The resource must be non-null. It is passed with this fragment's listKey to the parent
     * communicator, and it is dropped when getFromParent finds none.
     */
    private fun onHomeResource(value: Any?) {
        val fragment = target as HomeListFragment
        val resource = value as Resource<*>?
        fragment.getFromParent(HomeListFragment.ParentCommunicator::class.java)
            ?.onHomeResourceChanged(fragment.listKey, resource!!)
    }

    private fun onInstructionsOverlay(value: Any?) {
        InstructionsFragment.handleOverlayData(target as InstructionsFragment, value as NitroOverlayData?)
    }

    private fun onCartRefresh() {
        (target as CartFullPageFragment).onCartRefreshRequested()
    }

    private fun onCustomizationChanged(value: Any?) {
        val fragment = target as ChangeCustomizationFragment
        // A null emission throws here. A blank itemId, meaning empty or whitespace only, skips the
        // update.
        val customizationHelperData = (value as CustomizationHelperData?)!!
        if (!customizationHelperData.itemId.isBlank())
            fragment.getViewModel().updateCustomization(customizationHelperData)
    }

    private fun onEdvCheckoutButton(value: Any?) {
        val fragment = target as EDVReviewFragment
        // The button defaults to GONE, so a null value hides it. Non-null data fills in count,
        // prices, tax, message and enabled state, and shows the button only when show is true.
        val data = value as MenuCheckoutButtonData?
        fragment.menuButton?.run {
            var buttonVisibility = View.GONE
            data?.let {
                setBagCount(it.count, it.extraText, true)
                setPrice(it.discountPrice)
                setOldItemPrice(it.unitPrice)
                setTax(AtomicViewUtils.orEmpty(it.taxes))
                setNextPriceFooter(it.taxDisplayableText)
                showMessage(AtomicViewUtils.orEmpty(it.message), it.positiveMessage)
                setButtonEnabled(it.enabled, false)
                setNextMessage(ResourceUtils.getString(R.string.ui_kit_continue))
                if (it.show) {
                    buttonVisibility = View.VISIBLE
                }
            }
            visibility = buttonVisibility
        }
    }

    private fun onCustomizationMessageText(value: Any?) {
        val fragment = target as MenuCustomizationFragment
        // The emitted text is wrapped in ZTextData with a red text color before it is set on the
        // message view.
        val cartButtonText = value as TextData?
        ViewUtils.setTextData(
            fragment.getMessageTextView(),
            ZTextData.create(23, cartButtonText, textColorRes = R.color.sushi_red_500)
        )
    }

    private fun onMenuRefresh() {
        (target as MenuFragment).communicator.onRefreshRequested()
    }

    private fun onMenuAccordionUpdate(value: Any?) {
        val fragment = target as MenuSearchFragment
        val adapter = fragment.adapter
        // A non-null cast: a null emission throws. Each state acts only when its payload field is
        // present. ADD needs dataList, REMOVE needs count and UPDATE needs updateItemData;
        // otherwise that state does nothing.
        val data = value as MenuAccordionUpdateData
        when (data.state) {
            AccordionState.ADD -> {
                val items = data.dataList
                if (items != null) {
                    adapter?.addItems(data.position, items)
                }
            }
            AccordionState.REMOVE -> {
                data.count?.also { count -> adapter?.removeItems(data.position, count) }
            }
            AccordionState.UPDATE -> {
                data.updateItemData?.also { item ->
                    adapter?.updateItem(data.position, item)
                }
            }
            else -> {
                //nothing to do
            }
        }
    }

    private fun onMenuItemsLoaded(value: Any?) {
        val fragment = target as MenuTabFragment
        val items = value as ArrayList<UniversalRvData>?
        PerfTracker.markEvent("MENU_RENDERED")
        JumboPerfTrace.markEvent("MENU_RENDERED")
        fragment.menuCommunicator?.onMenuRendered()
        // Non-null items replace the adapter contents and schedule the layout animation. A null
        // list keeps the current items.
        if (items != null) {
            fragment.adapter?.setItems(items)
            fragment.recyclerView.scheduleLayoutAnimation()
        }
        // The first menu item gets the shimmer flag and the social onboarding animation from the
        // view model, and its index is stored in shimmerItemPosition.
        fragment.adapter?.items?.indexOfFirst(MenuCartHelper.isMenuItem)?.let {
            val menuItem = fragment.adapter?.getItem(it)
            MenuCartHelper.getMenuItemData(menuItem)?.apply { setToShowShimmer(true) }
            MenuCartHelper.getMenuItemData(menuItem)?.apply { setSocialOnBoardingAnimation(fragment.viewModel?.getSocialOnBoardingAnimation()) }
            fragment.shimmerItemPosition = it
        }
        // Records the index of the first anchor or menu item; this is null when the adapter is
        // null.
        fragment.firstItemPosition = fragment.adapter?.items?.indexOfFirst {
            (MenuCartHelper.isMenuAnchorItem(it) || MenuCartHelper.isMenuItem(it))
        }
        fragment.recyclerView.u0(if (fragment.hasTopHeader()) 2 else 0)
    }

    private fun onRatingFormEvent(value: Any?) {
        val sheet = target as RatingFormBottomSheet
        // The value must be an Event. A payload that is not GenericFormBottomSheetData becomes
        // null, and nothing happens.
        val data = (value as Event).data as? GenericFormBottomSheetData
        // The elvis runs only when apiData is null. With apiData, the content animates in and is
        // loaded fresh; without it, the existing sheet items are refreshed from the same data.
        data?.apiData?.also {
            sheet.getContentContainer().layoutAnimation = ZLayoutAnimationUtils.getLayoutAnimation(true)
            sheet.getContentContainer().startLayoutAnimation()
            sheet.viewModel?.loadBottomSheetContent(data)
        } ?: data?.also { sheet.viewModel?.refreshBottomSheetItems(it) }
    }

    private fun onTvShowTabsLoaded(value: Any?) {
        val activity = target as TvShowDetailActivity
        val items = value as List<String?>?
        items?.also {
            // With one tab or none, the tab strip is hidden, the subtitle gets bottom page-side
            // padding and the separator appears; with two or more, the strip is shown.
            if (items.size <= 1) {
                activity.tabLayout.visibility = View.GONE
                activity.bottomSheetSubtitle3.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
                activity.separator.visibility = View.VISIBLE
            } else {
                activity.tabLayout.visibility = View.VISIBLE
            }
            activity.tabLayout.setupWithViewPager(activity.viewpager)
            val recyclerViewList = ArrayList<List<UniversalRvData>>()
            // Builds one snippet list per tab title, so recyclerViewList always has the same size
            // as items; without a view model, each entry is an empty list.
            items.forEachIndexed { position, _ ->
                recyclerViewList.add(
                    activity.viewModel?.let { viewModel ->
                        val snippetsTemp = mutableListOf<UniversalRvData>()
                        // Snippets are built only from a SUCCESS page resource, matched to the tab
                        // at the same index. Example: tab 0 with three seasons and
                        // activeSeasonIndex 1 yields [title of season 1, curated snippets of
                        // season 1], while a tab without seasons yields only its own curated
                        // snippets.
                        val resource = (viewModel.repository.pageData.value as Resource<*>)
                            .takeIf { it.status == Resource.Status.SUCCESS }
                        (resource?.data as TvShowDetailPageData?)?.bottomSheetData?.tabs?.let { tabs ->
                            AtomicViewUtils.getOrNull(position, tabs)?.let { bottomSheetTab ->
                                if ((bottomSheetTab.seasons?.size ?: 0) > 0) {
                                    // A missing activeSeasonIndex falls back to 0, and an
                                    // out-of-range index gives a null title and null snippets
                                    // through getOrNull.
                                    val title = bottomSheetTab.seasons?.let { seasons ->
                                        AtomicViewUtils.getOrNull(bottomSheetTab.activeSeasonIndex ?: 0, seasons)?.title
                                    }
                                    val titleData = ZTextData.create(25, title)
                                    val padding = LayoutConfigData(spSidePaddingHorizontal = R.dimen.sushi_spacing_page_side)
                                    val normalTitle = ZTextViewItemData(titleData, layoutConfigData = padding)
                                    snippetsTemp.add(ZTextViewItemRendererData(normalTitle))
                                    val snippets = bottomSheetTab.seasons?.let { seasons ->
                                        AtomicViewUtils.getOrNull(bottomSheetTab.activeSeasonIndex ?: 0, seasons)?.snippets
                                    }
                                    snippetsTemp.addAll(
                                        SearchResultCurator.curate(snippets)
                                    )
                                } else {
                                    snippetsTemp.addAll(
                                        SearchResultCurator.curate(bottomSheetTab.snippets)
                                    )
                                }
                            }
                        }
                        snippetsTemp
                    } ?: emptyList())
            }
            // The adapter is built last so it receives the finished per-tab lists in the same
            // order as the titles.
            activity.viewpager.adapter = TvShowDetailPagerAdapter(items, recyclerViewList, activity.viewModel, activity.supportFragmentManager)
        }
    }

    private fun onGenericFormResponse(value: Any?) {
        val activity = target as BaseGenericFormActivity
        val response = value as GenericFormResponse?
        activity.getViewModel()?.also { viewModel ->
            response?.pageLoadAction?.let { action ->
                if (action.actionType == "dismiss_page") {
                    viewModel.dismissPageEvent.postValue(true)
                }
                viewModel.pageLoadActionEvent.postValue(action)
            }
        }
        // renderForm is called on every emission, even when the response or its inner response is
        // null.
        activity.renderForm(response?.response)
    }

    /**
     * A null value and a missing loader container are both ignored. Showing sets isLoaderShown,
     * notifies loading only when the view model asks for it, and starts the shimmer; hiding stops
     * the shimmer.
     */
    private fun onCrystalLoaderVisibility(value: Any?) {
        val fragment = target as CrystalFragmentV2
        val isVisible = value as Boolean?
        if (isVisible != null) {
            fragment.loaderContainer?.let { container ->
                if (isVisible) {
                    fragment.isLoaderShown = true
                    container.visibility = View.VISIBLE
                    if (fragment.viewModel?.shouldNotifyLoading() == true) {
                        fragment.viewModel?.notifyLoading()
                    }
                    fragment.shimmerLayout?.startShimmerAnimation()
                } else {
                    container.visibility = View.GONE
                    fragment.shimmerLayout?.stopShimmerAnimation()
                }
            }
        }
    }

    private fun onCrystalTopAnimate() {
        val fragment = target as CrystalTopFragmentV2
        // skipScaleAnimation is one-shot: a set flag suppresses this animation and is cleared, so
        // the next emission animates. The view starts at 2x scale and decelerates to 1x over 1000
        // ms.
        if (!fragment.skipScaleAnimation) {
            fragment.animatedView?.let { view ->
                view.scaleX = 2.0f
                view.scaleY = 2.0f
                view.animate().setDuration(1000L).scaleX(1.0f).scaleY(1.0f)
                    .setInterpolator(DecelerateInterpolator(2.0f)).start()
            }
        } else {
            fragment.skipScaleAnimation = false
        }
    }

    private fun onHandCricketRoomEvent(value: Any?) {
        val fragment = target as HCRoomFragment
        // The value must be an Event. Finishing the activity takes precedence over the MQTT
        // unsubscribe, and neither happens when both flags are false or null.
        val data = (value as Event).data as? HCRoomRefreshData
        if (data != null) {
            if (data.shouldFinish == true) {
                fragment.activity?.let { AtomicViewUtils.finishActivity(it) }
            } else if (data.shouldUnsubscribeMqtt == true) {
                fragment.mqttClient?.unsubscribe(fragment)
            }
        }
    }

    // Disables the save button while no audio is uploaded and no checkbox is checked.
    private fun onDeliveryInstructionsChanged() {
        val sheet = target as LocationDeliveryInstructionBottomSheet
        // Skipped while the sheet is processing. Audio and checkbox entries come only from the
        // first InstructionsV4Data snippet in the sheet.
        if (!sheet.isProcessing) {
            val instructionsData = sheet.bottomSheetData?.items?.map { it.snippetData }
                ?.filterIsInstance<InstructionsV4Data>()?.firstOrNull()
            val audioDataList = instructionsData?.items?.map { it.data }
                ?.filterIsInstance<LocationAudioData>() ?: emptyList()
            val checkBoxDataList = instructionsData?.items?.map { it.data }
                ?.filterIsInstance<ImageTextCheckBox3Data>()?.mapNotNull { it.checkBoxData } ?: emptyList()
            // all on an empty list is true, so having no audio entries counts as nothing uploaded.
            // Example: no audio and two unchecked boxes disable the button with a grey rounded
            // background, while one checked box or one upload URL reaches enableSaveButton
            // instead.
            if (audioDataList.all { it.uploadUrl.isNullOrEmpty() }) {
                if (checkBoxDataList.none { it.isChecked == true }) {
                    sheet.isProcessing = false
                    sheet.getSaveButton().isEnabled = false
                    sheet.getSaveButton().isClickable = false
                    val view = sheet.getSaveButton()
                    val color = ContextCompat.getColor(sheet.getSaveButton().context, R.color.sushi_grey_500)
                    ViewUtils.setRoundedBackground(ResourceUtils.getDimension(R.dimen.sushi_corner_radius), color, view)
                    return
                }
            }
            sheet.enableSaveButton()
        }
    }
}
