/*
 * A cart reply in which every field is optional and defaults to null, except resId, which defaults
 * to 0, so a reply missing any key still constructs. CartRepository.update copies items, resId,
 * restaurant, currency, menuInfo, cartIdentifier, freebieOfferVersion and subtotal into its own
 * fields. It turns freebieOffer into a one-offer dishOffers list. It decodes rows, a raw
 * JsonArray, into list rows with the CartRows types, placing them after one CartOrderItemData per
 * item. The header, dialog, popup, tooltip, button, action, audio, upload, toast, floating view
 * and schedule fields are not read by that repository.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.JsonArray
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuInfo
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7

/**
 * cartHeader, headerData and footerHeader are three separate slots of the same CartHeaderData
 * type. In the same way, cartDialog and headerDialog are two separate slots of CartDialogData.
 */
class CartResponse(
    val items: List<OrderItem>? = null,
    val resId: Int = 0,
    val restaurant: Restaurant? = null,
    val currency: String? = null,
    val menuInfo: MenuInfo? = null,
    val cartIdentifier: SavedCartIdentifier? = null,
    val subtotal: Double? = null,
    val freebieOffer: FreebieOffer? = null,
    val freebieOfferVersion: String? = null,
    val cartHeader: CartHeaderData? = null,
    val headerData: CartHeaderData? = null,
    val footerHeader: CartHeaderData? = null,
    val pageHeader: HeaderSnippetDataType7? = null,
    val animatedHeader: AnimatedImageTextSnippetDataType1? = null,
    val resHeader: CartResHeader? = null,
    val location: CartLocationData? = null,
    val goldCard: GoldCardRVData? = null,
    val tooltip: TooltipSnippetType2Data? = null,
    val cartButton: CartButtonData? = null,
    val cartDialog: CartDialogData? = null,
    val headerDialog: CartDialogData? = null,
    val clearCart: ClearCartBottomSheet.ClearCartData? = null,
    val billPopup: CartBillItemPopupData? = null,
    val cancelPopup: CustomAlertPopupData? = null,
    val nextAction: ActionItemData? = null,
    val maxAudioTime: Int? = null,
    val uploadUrl: String? = null,
    val toast: String? = null,
    val floatingView: TabFloatingViewData? = null,
    val rows: JsonArray? = null,
    val scheduleSlots: List<String>? = null,
)
