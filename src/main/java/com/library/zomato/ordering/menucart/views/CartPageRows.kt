package com.library.zomato.ordering.menucart.views

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippetData
import com.library.zomato.ordering.deprecated.billInfo.BillInfoView
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.menucart.rv.MenuCartRightButtonData
import com.library.zomato.ordering.menucart.rv.MenuCartRightButtonViewHolder
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.Holder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiScrollViewAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28View
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketType8Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketType8Snippet
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3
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
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder

/** The cart page's kinds of row, each with the holder that shows it; a row's tap takes its action. */
internal object CartPageRows {
    private val holders: Map<Class<out UniversalRvData>, (BaseCartFragment, ViewGroup, CommonsSnippetInteractionProvider) -> Holder> = mapOf(
        CartHeaderData::class.java to { _, p, _ -> CartHeaderViewHolder(p) },
        CartOnTimeOrFreeData::class.java to { _, p, _ -> CartOnTimeOrFreeViewHolder(p) },
        MenuCartRightButtonData::class.java to { _, p, c -> MenuCartRightButtonViewHolder(p, c::handleActionItem) },
        BGLayoutType6Data::class.java to { _, p, c -> HorizontalListOverlayViewHolder(p, c::handleActionItem) },
        ZButtonItemData::class.java to { _, p, c -> ZButtonViewHolder(p) { action, _ -> c.handleActionItem(action) } },
        SingleTagData::class.java to { _, p, c -> SingleTagViewHolder(p, c::handleActionItem) },
        ZMultiScrollViewRvData::class.java to { _, p, c -> MultiScrollViewAdapter.RowHolder(p) { c.handleActionItem(it.clickAction) } },
        CartTipSnippetData::class.java to { _, p, c -> Holder(CartTipSnippet(p.context) { c.handleActionItem(it.clickAction) }) },
        BillItemData::class.java to { f, p, _ -> Holder(BillInfoView(p.context, f.getCartViewModel()?.billItemCallback)) },
        FooterSnippetData::class.java to { _, p, c -> Holder(FooterSnippet(p.context) { c.handleActionItem(it?.clickAction) }) },
        TicketType8Data::class.java to { _, p, c -> Holder(TicketType8Snippet(p.context) { c.handleActionItem(it?.clickAction) }) },
        TooltipType1ItemData::class.java to { _, p, c -> Holder(TooltipView(p.context) { action, _ -> c.handleActionItem(action) }) },
        TooltipSnippetType1Data::class.java to { _, p, c -> Holder(TooltipSnippetType1View(p.context) { c.handleActionItem(it?.clickAction) }) },
        V2ImageTextSnippetDataType28::class.java to { _, p, c -> Holder(V2ImageTextSnippetType28View(p.context) { c.handleActionItem(it?.clickAction) }) },
        ZV2RestaurantCardType4Data::class.java to { _, p, c -> Holder(ZV2RestaurantCardType4(p.context, c::handleActionItem)) },
        TimerSnippetDataType3::class.java to { f, p, _ -> Holder(TimerSnippetType3(p.context, f)) },
        ImageTextSnippetDataType10::class.java to { _, p, _ -> Holder(ZImageTextSnippetType10(p.context)) },
        V3ImageTextSnippetDataType54::class.java to { _, p, _ -> Holder(ZV3ImageTextSnippetType54(p.context)) },
        InfoRailDataType10::class.java to { _, p, _ -> Holder(InfoRailType10View(p.context)) },
        InteractiveSnippetDataType1::class.java to { _, p, _ -> Holder(InteractiveSnippetType1(p.context)) },
        ZInputType3Data::class.java to { _, p, _ -> Holder(ZInputType3VH(p.context)) },
        GoldStateData::class.java to { _, p, _ -> Holder(GoldCardView(p.context)) },
    )
    val types = holders.keys

    fun holder(fragment: BaseCartFragment, parent: ViewGroup, itemClass: Class<*>) =
        holders[itemClass]?.invoke(fragment, parent, CommonsSnippetInteractionProvider("cart", fragment.requireActivity(), "cart"))
}
