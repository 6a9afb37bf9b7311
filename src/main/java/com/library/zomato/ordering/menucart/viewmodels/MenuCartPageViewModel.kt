/*
 * Declares the contract for the menu and cart page view model as one interface that also inherits
 * seven listener interfaces, so a single implementing object can be passed wherever any of those
 * listener types is expected. Its members fall into two groups. The first is observable state
 * handed to the view, mostly read-only LiveData, with some MutableLiveData, SingleLiveEvent and
 * kotlinx.coroutines types. The second is commands and callbacks through which the view reports
 * input. The signatures fix nullability and a few default arguments, but they state no call order
 * or shared state.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ShowSimilarResMenuConfig
import com.library.zomato.ordering.data.ShowToolTipData
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.gold.views.GoldPlanListener
import com.library.zomato.ordering.menucart.filter.MenuFilterHelper
import com.library.zomato.ordering.menucart.filter.MenuFilterListener
import com.library.zomato.ordering.menucart.helpers.MenuHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuPageRepository
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCategoryViewHolder.MenuCategoryListener
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemAdapterHolder.MenuItemAdapterListener
import com.library.zomato.ordering.menucart.tracking.MenuTrackingHelper
import com.library.zomato.ordering.menucart.views.MenuViewListener
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.SearchFilterListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * An implementation must supply every abstract member inherited from the seven parents as well as
 * those declared here. A member with the same signature in two parents is satisfied by a single
 * override.
 */
interface MenuCartPageViewModel : MenuViewListener, GoldPlanListener, MenuCategoryListener, SearchFilterListener, MenuItemAdapterListener, PillView.Listener, MenuFilterListener {
    fun getIsProcessing(): LiveData<Boolean>
    /**
     * This returns MutableLiveData, so any caller can write the visibility value directly instead
     * of going through a command method. The scroll, pending scroll, view pair, tooltip and one
     * customisation getter are exposed the same way.
     */
    fun getToolbarVisibility(): MutableLiveData<Boolean>
    fun getToolbarTitle(): LiveData<String>
    fun getIsLoadingFlow(): kotlinx.coroutines.flow.z<Boolean>
    fun getIsRefreshing(): LiveData<Boolean>
    /**
     * Void cannot be instantiated, so the only value this LiveData can hold is null. Observers
     * react to the emission itself and receive no payload, as with the other Void and Void?
     * streams below.
     */
    fun getRefreshEvent(): LiveData<Void>
    fun getEmptyStateVisibility(): LiveData<Boolean>
    fun getLoadingVisibility(): LiveData<Boolean>
    fun getShimmerVisibility(): LiveData<Boolean>
    fun getSearchVisibility(): LiveData<Boolean>
    /**
     * Messages arrive wrapped in Event rather than as bare strings, the same wrapper used by the
     * toast, scroll position and customisation streams.
     */
    fun getErrorMessageEvent(): LiveData<Event<String>>
    fun getSubtitleLiveData(): LiveData<String>
    fun getMenuLiveData(): LiveData<ZMenu?>
    /**
     * Returns a plain non-null String read on demand rather than an observable, so callers see the
     * query only at the moment they ask and get no notice of later changes.
     */
    fun getSearchQuery(): String
    fun getMenuHelper(): MenuHelper
    fun getRestaurantId(): String?
    fun getCartCount(): LiveData<Int>
    fun getMenuFabDataLiveData(): LiveData<MenuFabData?>
    fun getFabButtonLiveData(): LiveData<MenuFabButtonData?>
    fun getMenuItemLiveData(): LiveData<MenuItemData?>
    /**
     * Unlike the other customisation streams, the Event here wraps a non-null
     * CustomizationHelperData; only the Event itself may be null.
     */
    fun getCustomisationUpdates(): LiveData<Event<CustomizationHelperData>?>
    /**
     * Declared to return non-null Any, so every implementation must produce some payload object
     * for any pair of items. otherItem is also typed Any, so it has to be type-checked before its
     * fields can be compared.
     */
    fun getDiffPayload(item: UniversalRvData, otherItem: Any): Any
    /**
     * The observed list may itself be null, but its entries are non-null. getCurrentRvData is the
     * reverse: its list is never null, but its entries may be. Code moving data between the two
     * must filter nulls.
     */
    fun getRvDataLiveData(): LiveData<ArrayList<UniversalRvData>?>
    fun getCurrentRvData(): ArrayList<UniversalRvData?>
    fun getTrackingManager(): MenuTrackingHelper?
    fun getHasCachedCart(): Boolean
    fun getCartLoadedEvent(): LiveData<Event<Void?>>
    fun getScrollEventLiveData(): MutableLiveData<Event<Void?>>
    /**
     * Typed Any?, so the pending scroll target has no static type. Readers must check its runtime
     * class before acting on it, and null is a valid value.
     */
    fun getPendingScrollLiveData(): MutableLiveData<Any?>
    fun getScrollToTopEvent(): LiveData<Void?>
    fun getScrollPositionLiveData(): LiveData<Event<Int>>
    fun getResetEvent(): LiveData<Void?>
    fun getDynamicCartCategory(): LiveData<DynamicCartCategoryData?>
    /**
     * Returns the concrete SingleLiveEvent type rather than LiveData, so callers see that class's
     * own API. getDismissSheetEvent, getOpenSearchEvent, getPromoVisibility and getAnimationEvent
     * do the same.
     */
    fun getScrollToCartEvent(): SingleLiveEvent<Void?>
    /**
     * Carries exactly the same type as getFabPairChannel; the two are told apart only by name.
     */
    fun getFabPairLiveData(): LiveData<Pair<MenuFab.FabListData?, String?>?>
    fun getSearchColorConfig(): LiveData<SearchBottomSheetColorConfig?>
    fun getMenuPageRepository(): MenuPageRepository
    fun getActionFlow(): kotlinx.coroutines.flow.u<ActionItemData?>
    fun getGoldActionEvent(): LiveData<Event<GoldActionWithTrackingData?>?>
    fun getGoldElementLiveData(): LiveData<GoldElementData?>
    fun getGoldUnlockPopupEvent(): LiveData<Event<GoldUnlockPopupData?>?>
    fun getActionItemEvent(): LiveData<Event<ActionItemData?>?>
    fun getDismissSheetEvent(): SingleLiveEvent<Void?>
    fun getOpenSearchEvent(): SingleLiveEvent<Void?>
    fun getCustomisationResult(): LiveData<Event<CustomizationHelperData?>?>
    fun getActionDataLiveData(): LiveData<ActionData?>
    fun getButtonLiveData(): LiveData<ButtonData?>
    fun getOfferSnackBarLiveData(): LiveData<OfferSnackBarData?>
    /**
     * The Pair is never null, but both halves may be, so an observer can receive an action without
     * snack bar data or the reverse.
     */
    fun getOfferActionLiveData(): LiveData<Pair<ActionItemData?, OfferSnackBarData?>>
    fun isOffersApplied(): Boolean
    fun getCustomAlertPopupEvent(): LiveData<Event<CustomAlertPopupData?>?>
    fun getSimilarCartEventLiveData(): LiveData<SimilarCartEventData?>
    /**
     * zSource and the Boolean result are both non-null, while toggleButtonData may be null.
     * Implementations must therefore produce a result even when there is no toggle to read.
     */
    fun checkAndUpdateBookmarkState(
        toggleButtonData: ToggleButtonData?,
        zSource: String
    ): Boolean

    /**
     * Returns a nullable Boolean, so callers get three possible results and must decide what null
     * means before branching on it.
     */
    fun isBookmarked(): Boolean?
    fun isMenuLoaded(): Boolean
    fun showRefreshPage(refreshPageData: MenuRefreshPageData?)
    fun getCheckoutButtonLiveData(): LiveData<MenuCheckoutButtonData?>
    fun getPromoVisibility(): SingleLiveEvent<Boolean?>
    fun isPromoApplied(): Boolean
    fun getPromoDetailsEvent(): LiveData<Event<PromoDetailsFragment.InitModel?>>
    fun showStoreMessage(message: String?)
    fun getColorConfigLiveData(): LiveData<MenuColorConfig?>
    fun getStepperPayloadLiveData(): LiveData<StepperPayload?>
    fun getFabPairChannel(): LiveData<Pair<MenuFab.FabListData?, String?>?>
    fun getRestaurantPairEvent(): LiveData<Event<Pair<String?, Restaurant?>?>?>
    fun getNavigationUrlEvent(): LiveData<Event<String?>?>
    fun getToastEvent(): LiveData<Event<String>>
    fun getBackNavigationEvent(): LiveData<Void?>
    fun getAlertActionLiveData(): LiveData<AlertActionData?>
    fun getAnimationEvent(): SingleLiveEvent<AnimationData?>
    /**
     * One nullable Pair delivers the selector's init model together with a listener, so a single
     * emission carries both. Either half may be null and has to be checked before use.
     */
    fun getScheduleSelectorLiveData(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.Listener?>?>
    fun getTabsLayoutLiveData(): LiveData<Event<MenuTabsLayoutUiData?>?>
    fun getQuickNavStripLiveData(): LiveData<BaseQuickNavStripData?>
    fun getAddedLinkedDishLiveData(): LiveData<AddedLinkedDishInfoModel?>
    fun getItemMaxQuantityLiveData(): LiveData<MenuItemMaxQuantityAllowedPayload?>
    fun getCombosLiveData(): LiveData<MenuCombosData?>
    fun getRestaurantEvent(): LiveData<Event<Restaurant?>?>
    fun getStoriesLiveData(): LiveData<MenuStoriesData?>
    fun getIndexNamePair(): LiveData<Pair<Int?, String?>?>
    fun getViewPairLiveData(): MutableLiveData<Pair<String?, View?>?>
    fun getRatingSnippetLiveData(): LiveData<RatingSnippetType1Data?>
    fun getSnippetResponseLiveData(): LiveData<SnippetResponseData?>
    fun getAddOnRecommendationModel(): OpenAddOnRecommendationModel
    /**
     * Both the Event and the status inside it may be null. This differs from getStatusLiveData in
     * MenuCartViewModelContract, where both are non-null.
     */
    fun getStatusEvent(): LiveData<Event<Resource.Status?>?>
    fun getAddAddressEvent(): LiveData<Void?>
    fun getCloseEvent(): LiveData<Void?>
    fun getTextDataLiveData(): LiveData<TextData?>
    fun getToolTipLiveData(): MutableLiveData<ShowToolTipData?>
    fun getSimilarResMenuConfig(): LiveData<ShowSimilarResMenuConfig?>
    fun getLocationPairEvent(): LiveData<Pair<String?, String?>?>
    fun getAddressPairLiveData(): LiveData<Pair<String?, String?>?>
    fun getSelectedTabIndex(): Int?
    fun getCategoryNamePairEvent(): LiveData<Event<Pair<String?, Boolean?>?>?>
    /**
     * Hands out a mutable HashSet. Membership relies on MenuItemData's equals and hashCode, and
     * the set can hold one null entry.
     */
    fun getFavoriteItemSet(): HashSet<MenuItemData?>
    fun getItemIdCountPair(): LiveData<Pair<String?, Int?>?>
    fun getHeaderLiveData(): LiveData<UniversalRvData?>
    fun getUniversalDataLiveData(): LiveData<UniversalRvData?>
    fun getIdsAndHeader(): Pair<List<String?>?, UniversalRvData?>
    fun getSubcategoryRailChannel(): kotlinx.coroutines.channels.d_2<MenuSubcategoryRailData?>
    /**
     * The Pair, the map, each map key and value, and the trailing String are all nullable, so an
     * observer must null-check each of them separately.
     */
    fun getCallServerState(): LiveData<Pair<HashMap<String?, CallServerStateData?>?, String?>?>
    fun getCustomisationEvent(): LiveData<Event<CustomizationHelperData?>?>
    fun getCustomisationRepeatEvent(): LiveData<Event<CustomizationHelperData?>?>
    fun getEmptyCartEvent(): LiveData<Void?>
    fun getCurrentCategoryLiveData(): LiveData<ZMenuCategory?>
    /**
     * Accepts a null category yet must return a non-null Int, so implementations have to choose
     * some number for null input. The signature does not promise that the result is a valid list
     * index.
     */
    fun getCategoryPosition(category: ZMenuCategory?): Int
    /**
     * Among the getters that carry Event of CustomizationHelperData, this is the only one exposed
     * as MutableLiveData, so callers can post customisation data into it directly.
     */
    fun getCustomisationLiveData(): MutableLiveData<Event<CustomizationHelperData?>?>
    fun getCustomisationDialog(): LiveData<Event<CustomizationHelperData?>?>
    fun getCustomisationSheet(): LiveData<Event<CustomizationHelperData?>?>
    fun getAddOrRemoveItemFromFavCategory(): LiveData<FavoriteCategoryData>
    fun getBottomButtonLD(): LiveData<BottomButtons>
    fun getLoadCachedCart(): LiveData<Event<Void>>
    fun getOpenIndividualPhotoEvent(): LiveData<Event<Bundle>>
    fun getOverlayLD(): LiveData<NitroOverlayData>
    fun getSearchBarData(): LiveData<SearchBarData>
    fun getUpdateItemEvent(): LiveData<Any>
    fun getUpdateMenuCheckoutLD(): LiveData<Boolean>
    fun showBlockers(list: List<BlockerItemData?>?)
    fun showCombos(menuCombosData: MenuCombosData?)
    fun showStories(menuStoriesData: MenuStoriesData?)
    fun getMaxQuantity(): Int?
    fun buildOfferSheetModel(actionData: ActionData?): OfferItemSelectionSheetModel?
    fun getCustomisationPopup(): LiveData<Event<CustomizationHelperData?>?>
    fun findTabByName(tabId: String?): ZMenuTab?
    fun getSearchHint(): LiveData<String?>
    fun getCurrentTabName(): String
    fun getFilterTitle(): String

    fun getFilterHelper(): MenuFilterHelper
    /**
     * Returns a star-projected Pair, so callers receive both halves as Any? and must cast them.
     * linkedItem is likewise a list of unknown element type, and both inputs and the result may be
     * null.
     */
    fun createItemPair(id: String?, linkedItem: List<*>?): Pair<*, *>?
    fun getCartOrderItemData(orderItem: OrderItem): CartOrderItemData
    fun onQuickNavItemClicked(
        stripData: V2QuickNavStripData?,
        orderItemData: QuickNavOrderItemData?
    )

    fun launchGoldPage(context: Context)
    fun onBottomSheetDismissed()
    fun setSearchMode(active: Boolean)
    fun onSearchClosed()
    fun isSearchActive(): Boolean
    fun onSearchOpened()
    fun onActionResolved(actionItem: ActionItemData?)
    fun getTracker(): MenuTrackingHelper?
    fun onPageResumed()
    fun onViewCreated()
    fun onBackPressed()
    fun onCartCleared()
    fun onPageStopped()
    fun hideProgress()
    fun showEmptyState()
    fun onFabItemClicked(fabListData: MenuFab.FabListData, position: Int)
    fun onSubcategoryRailClicked(railData: MenuSubcategoryRailData)
    fun onTagSelected(tag: String?)
    fun updateOrderItems(orderItems: List<OrderItem>?)
    fun onOrderItemUpdated(orderItem: OrderItem?)
    /**
     * Two independent flags travel with the item id, so callers can report any of the four
     * combinations of isProceed and isEdit. itemId may be null.
     */
    fun onVariantSelected(
        itemId: String?,
        isProceed: Boolean,
        isEdit: Boolean
    )

    fun handleActionSelected(action: ActionItemData?)
    fun handleClickAction(actionItemData: ActionItemData)
    fun onCartItemEdited(data: MenuItemData, item: OrderItem?)
    fun onActionClicked(actionData: ActionItemData?)
    fun onOfferSelected(position: Int, offerId: String?)
    fun onOptionSelected(position: Int, id: String, name: String)
    fun isCheckoutEnabled(): Boolean
    fun onARButtonClicked(data: MenuItemData?)
    fun getPromoStatusPair(): LiveData<Pair<Boolean?, String?>?>
    fun isSearchResultEmpty(): Boolean
    fun getVideoPlaybackEvent(): LiveData<Event<Pair<BaseVideoData?, PlaybackInfo?>?>?>
    fun onFilterSelected(filterItem: FilterObject.FilterItem?)
    fun onFilterReset()

    fun onRetryClicked()
    fun resetSearch()
    /**
     * The position travels alongside the item, and source must always be supplied as a non-null
     * String.
     */
    fun removeItem(item: MenuItemData, position: Int, source: String)
    fun setSearchEnabled(shouldShow: Boolean)
    fun handleAction(
        actionData: ActionData?,
        itemId: String?
    )

    /**
     * Only data, itemId and isEdit lack defaults. Because orderItem has a default but sits before
     * itemId, a call that omits it must name the later arguments. For example,
     * openItemCustomisation(data, itemId = "12", isEdit = false) gets orderItem null, quantity 0,
     * source null, showDialog and showSheet false, and duplicateItem and isReorder null. These
     * defaults apply to every implementation, and overrides may not declare their own.
     */
    fun openItemCustomisation(
        data: MenuItemData,
        orderItem: OrderItem? = null,
        itemId: String?,
        isEdit: Boolean,
        quantity: Int = 0,
        source: String? = null,
        showDialog: Boolean = false,
        showSheet: Boolean = false,
        duplicateItem: String? = null,
        isReorder: Int? = null
    )

    fun setFilterApplied(applied: Boolean)
    fun isCartEditable(): Boolean
    fun scrollToCategory(
        position: Int,
        source: String?
    )

    fun scrollToItem(itemId: String)
    /**
     * Both flags have defaults. setCheckoutVisibility() passes visible true and showAnimation
     * false, and setCheckoutVisibility(false) passes false for both.
     */
    fun setCheckoutVisibility(visible: Boolean = true, showAnimation: Boolean = false)
    fun onTabTitleChanged(title: String?)
    fun onLinkOpened(link: String?)
    /**
     * Takes the same Pair<String?, String?> shape that getLocationPairEvent and
     * getAddressPairLiveData emit, but here the Pair itself must be non-null.
     */
    fun onAddressSelected(addressData: Pair<String?, String?>)
    fun isRestaurantOpen(): Boolean
    fun isRestaurantClosed(): Boolean
    fun getGoldPlanSheetLiveData(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel?>?>

    fun scrollToSearchItem(scrollTo: MenuSearchScrollToAction?)
    fun getAddedDishInfo(): LiveData<AddedLinkedDishInfoModel?>
    fun onSnippetStateChanged(statusData: SnippetStateStatusData)
    fun showBottomSheet(data: GenericBottomSheetData)
    fun checkForBxGyAutoAddition()
    fun onCartLoaded()
    fun isVegOnly(): Boolean
    fun onEventReceived(event: Any?)
    fun onItemUpdated(payload: Any?)
    fun isItemVisible(data: UniversalRvData): Boolean
    fun isMenuEmpty(): Boolean
    fun onCategoryHeaderClicked(categoryHeaderData: MenuCategoryHeaderData?)
    fun onCouponChanged(coupon: String?)
    fun onCheckoutStarted()
    fun onFabVisibilityChanged(
        fabListData: MenuFab.FabListData,
        position: Int,
        visibility: Boolean
    )

    fun onFabDismissed(fabListData: MenuFab.FabListData)
    fun onFabUpdated(fabListData: MenuFab.FabListData, position: Int)
    fun hideSnackbar()
    fun onMenuItemExitedFromViewPort(data: MenuItemData)
    fun onSearchQuery(query: String?)
    fun onItemActionClicked(item: MenuItemData, actionItem: ActionItemData?)
    fun onSearchCleared()
    fun getDismissalEvent(): LiveData<Void?>
    fun onItemViewed(data: MenuItemData)
    fun onAddOnsCollapsed(collapsibleData: AddOnsCollapsibleData)
    fun onCollapsibleToggled(data: MenuCollapsibleItemData)
    /**
     * orderItem is nullable while item is not, so a MenuItemData can be supplied without a matching
     * OrderItem. The source string is always required.
     */
    fun addItem(
        item: MenuItemData,
        orderItem: OrderItem?,
        quantity: Int,
        source: String
    )

    /**
     * itemData and item may each be null, while type, position and isIncrement must always be
     * supplied. A count change reported without a menu item still carries a position.
     */
    fun onItemCountChanged(
        itemData: MenuItemData?,
        item: ZMenuItem?,
        type: Int,
        position: Int,
        isIncrement: Boolean
    )

    fun showSnackMessage(message: String)
    fun onItemCustomised(data: MenuItemData?, itemId: String)
    fun onCouponApplied(couponCode: String)
    fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData)
    fun onCartUpdated()
    fun showCartLoaderInCategory()
    fun onCategoryScrolled(selectedCategory: ZMenuCategory?)

    fun onAccordionClicked(
        position: Int,
        data: AccordionType2Data
    )

    /**
     * The Pair is non-null, but its Int and Boolean may each be null, so implementations must
     * handle a report missing either part.
     */
    fun onScrollPositionChanged(position: Pair<Int?, Boolean?>)
    fun onPullToRefresh()
    fun onCategorySelected(itemId: String)
    fun onTabSelected(position: Int)
    fun onCartRefresh()
    /**
     * Takes a non-null Pair of the same shape that getRestaurantPairEvent wraps in Event, with the
     * id and the restaurant each nullable.
     */
    fun onRestaurantChanged(pair: Pair<String?, Restaurant?>)
    /**
     * setPullToRefresh() passes enabled true and showLoader false, while setPullToRefresh(false)
     * passes enabled false with showLoader still false.
     */
    fun setPullToRefresh(
        enabled: Boolean = true,
        showLoader: Boolean = false
    )

    /**
     * snippets is non-null with non-null entries, and isVegOnly is required. colorContext and
     * menuTabSnippet may be null, so implementations must handle a call that has neither.
     */
    fun showSnippet(
        snippets: List<MenuFab.FabListData>,
        colorContext: String?,
        isVegOnly: Boolean,
        menuTabSnippet: TabSnippetType5Data?
    )

    fun onTabSnippetItemClicked(
        tabSnippet: BaseTabSnippet?,
        snippetItem: BaseTabSnippetItem?
    )

    /**
     * Takes a non-null InitModel, the same type that getPromoDetailsEvent carries as nullable
     * inside Event.
     */
    fun showPromoDetails(initModel: PromoDetailsFragment.InitModel)
}
