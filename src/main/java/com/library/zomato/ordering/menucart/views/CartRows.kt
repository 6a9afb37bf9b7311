package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionViewHolder
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterItem
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder

/** The cart list's rows, each kind in the holder made for it, and what the cart does with their taps. */
internal class CartRows(private val fragment: BaseCartFragment) : CartPromoErrorViewHolder.Listener, CartCreditsVH.Interaction,
    CartItemViewHolder.Interaction, ItemCookingInstructionVH.Interaction, ContactSectionViewHolder.Interaction, SectionFooterViewHolder.Interaction {
    val adapter = UniversalAdapter { parent, _ -> CartOrderItemView(parent.context, fragment.getCartViewModel()!!) }
        .holder(CartPromoErrorData::class.java, { CartPromoErrorViewHolder(TextView(it.context), this) }) { bind(it) }
        .holder(CartUserInfoData::class.java, { CartActionViewHolder(it) }) { bind(it) }
        .holder(CartCreditsData::class.java, { CartCreditsVH(it, this) }) { bind(it) }
        .holder(ButtonData::class.java, { CartItemViewHolder(it, this) }) { bind(it) }
        .holder(TextData::class.java, { ItemCookingInstructionVH(it, this) }) { bind(it) }
        .holder(ImageTextSnippetDataType38::class.java, { MenuItemViewHolder.create(it) }) { bind(it) }
        .holder(ContactSectionItem::class.java, { ContactSectionViewHolder(TextView(it.context), this) }) { bind(it) }
        .holder(SectionFooterItem::class.java, { SectionFooterViewHolder(it, this) }) { bind(it) }

    /** The promo's state is told to the user. */
    override fun onPromoErrorClicked(state: String?) = fragment.handleStringEvent(state.orEmpty())

    override fun showPopup(popup: CustomAlertPopupData) = fragment.showCustomAlertPopup(popup)

    /** A dish's button takes its action through the cart. */
    override fun onButtonClicked(buttonData: ButtonData) {
        buttonData.clickAction?.let { fragment.getCartViewModel()?.actionItemLD?.value = it }
    }

    override fun onCookingInstructionClicked(instruction: TextData?) = fragment.showCustomAlertPopup(CustomAlertPopupData(instruction))

    /** The contact the order is for is called. */
    override fun onContactSectionItemClicked(item: ContactSectionItem?) {
        item?.phone?.let { fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
    }

    override fun onSectionFooterClicked(item: SectionFooterItem) = fragment.handleStringEvent(item.title?.text.orEmpty())
}
