package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippetData
import com.library.zomato.ordering.deprecated.billInfo.BillInfoView
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.MenuCartRightButtonData
import com.library.zomato.ordering.menucart.rv.MenuCartRightButtonViewHolder
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionViewHolder
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiScrollViewAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28View
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketType8Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketType8Snippet
import com.zomato.ui.lib.utils.TooltipView
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.library.zomato.ordering.menucart.gold.views.GoldStateData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ZV3ImageTextSnippetType54
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10View
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3Data
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterItem
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder

internal class CartRows(private val fragment: BaseCartFragment) : CartPromoErrorViewHolder.Listener, CartCreditsVH.Interaction,
    CartItemViewHolder.Interaction, ItemCookingInstructionVH.Interaction, ContactSectionViewHolder.Interaction, SectionFooterViewHolder.Interaction {
    private val clicks by lazy { CommonsSnippetInteractionProvider("cart", fragment.requireActivity(), "cart") }
    val adapter = UniversalAdapter { parent, itemClass -> view(parent.context, itemClass) }
        .holder(CartPromoErrorData::class.java, { CartPromoErrorViewHolder(TextView(it.context), this) }) { bind(it) }
        .holder(CartUserInfoData::class.java, { CartActionViewHolder(it) }) { bind(it) }
        .holder(CartCreditsData::class.java, { CartCreditsVH(it, this) }) { bind(it) }
        .holder(ButtonData::class.java, { CartItemViewHolder(it, this) }) { bind(it) }
        .holder(TextData::class.java, { ItemCookingInstructionVH(it, this) }) { bind(it) }
        .holder(ImageTextSnippetDataType38::class.java, { MenuItemViewHolder.create(it) }) { bind(it) }
        .holder(ContactSectionItem::class.java, { ContactSectionViewHolder(TextView(it.context), this) }) { bind(it) }
        .holder(SectionFooterItem::class.java, { SectionFooterViewHolder(it, this) }) { bind(it) }
        .holder(CartHeaderData::class.java, { CartHeaderViewHolder(it) }) { bind(it) }
        .holder(CartOnTimeOrFreeData::class.java, { CartOnTimeOrFreeViewHolder(it) }) { bind(it) }
        .holder(MenuCartRightButtonData::class.java, { MenuCartRightButtonViewHolder(it, clicks::handleActionItem) }) { bind(it) }
        .holder(BGLayoutType6Data::class.java, { HorizontalListOverlayViewHolder(it, clicks::handleActionItem) }) { bind(it) }
        .holder(ZButtonItemData::class.java, { ZButtonViewHolder(it) { action, _ -> clicks.handleActionItem(action) } }) { bind(it) }
        .holder(SingleTagData::class.java, { SingleTagViewHolder(it, clicks::handleActionItem) }) { bind(it) }
        .holder(ZMultiScrollViewRvData::class.java, { MultiScrollViewAdapter.RowHolder(it) { item -> clicks.handleActionItem(item.clickAction) } }) { bind(it) }

    private fun view(context: Context, itemClass: Class<*>): View = when (itemClass) {
        CartTipSnippetData::class.java -> CartTipSnippet(context) { clicks.handleActionItem(it.clickAction) }
        BillItemData::class.java -> BillInfoView(context, fragment.getCartViewModel()?.billItemCallback)
        FooterSnippetData::class.java -> FooterSnippet(context) { clicks.handleActionItem(it?.clickAction) }
        TicketType8Data::class.java -> TicketType8Snippet(context) { clicks.handleActionItem(it?.clickAction) }
        TooltipType1ItemData::class.java -> TooltipView(context) { action, _ -> clicks.handleActionItem(action) }
        TooltipSnippetType1Data::class.java -> TooltipSnippetType1View(context) { clicks.handleActionItem(it?.clickAction) }
        V2ImageTextSnippetDataType28::class.java -> V2ImageTextSnippetType28View(context) { clicks.handleActionItem(it?.clickAction) }
        ZV2RestaurantCardType4Data::class.java -> ZV2RestaurantCardType4(context, clicks::handleActionItem)
        TimerSnippetDataType3::class.java -> TimerSnippetType3(context, fragment)
        ImageTextSnippetDataType10::class.java -> ZImageTextSnippetType10(context)
        V3ImageTextSnippetDataType54::class.java -> ZV3ImageTextSnippetType54(context)
        InfoRailDataType10::class.java -> InfoRailType10View(context)
        InteractiveSnippetDataType1::class.java -> InteractiveSnippetType1(context)
        ZInputType3Data::class.java -> ZInputType3VH(context)
        GoldStateData::class.java -> GoldCardView(context)
        PromoInputData::class.java -> PromoInputSnippet(context)
        else -> CartOrderItemView(context, fragment.getCartViewModel()!!)
    }

    override fun onPromoErrorClicked(state: String?) = fragment.handleStringEvent(state.orEmpty())

    override fun showPopup(popup: CustomAlertPopupData) = fragment.showCustomAlertPopup(popup)

    override fun onButtonClicked(buttonData: ButtonData) {
        buttonData.clickAction?.let { fragment.getCartViewModel()?.actionItemLD?.value = it }
    }

    override fun onItemClicked(data: ButtonData?) {
        fragment.getCartViewModel()?.retryCartLoad()
    }

    override fun onCookingInstructionClicked(instruction: TextData?) = fragment.showCustomAlertPopup(CustomAlertPopupData(instruction))

    override fun onContactSectionItemClicked(item: ContactSectionItem?) {
        item?.phone?.let { fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
    }

    override fun onSectionFooterClicked(item: SectionFooterItem) = fragment.handleStringEvent(item.title?.text.orEmpty())

    companion object {
        val types = listOf(CartTipSnippetData::class.java, BillItemData::class.java, CartHeaderData::class.java, MenuCartRightButtonData::class.java,
            CartOnTimeOrFreeData::class.java, FooterSnippetData::class.java, TicketType8Data::class.java, TooltipType1ItemData::class.java,
            BGLayoutType6Data::class.java, ZButtonItemData::class.java, TooltipSnippetType1Data::class.java, V2ImageTextSnippetDataType28::class.java,
            ZV2RestaurantCardType4Data::class.java, SingleTagData::class.java, ZMultiScrollViewRvData::class.java, TimerSnippetDataType3::class.java,
            ImageTextSnippetDataType10::class.java, V3ImageTextSnippetDataType54::class.java, InfoRailDataType10::class.java,
            InteractiveSnippetDataType1::class.java, ZInputType3Data::class.java, GoldStateData::class.java, CartUserInfoData::class.java,
            PromoInputData::class.java, TextData::class.java, CartCreditsData::class.java)
    }
}
