/*
 * A buy-more dialog built from a link. newInstance turns the link's query parameters into a
 * cart-change action, wrapped in serializable button data stored in the arguments. onCreateView
 * reads that action back to label the buy button with the product's quantity and name. All state
 * travels in the arguments Bundle, so the dialog can be recreated from it.
 */
package com.grofers.quickdelivery.ui.screens.productListing.views

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.grofers.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.grofers.quickdelivery.service.database.cart.CartItemEntry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class ProductBuyMoreBottomSheet : DialogFragment() {
    /**
     * Read afresh from the arguments on every access. Missing arguments, or data of another type,
     * give null.
     */
    val compoundButtonData get() = arguments?.getSerializable(DATA) as? CompoundButtonDataTypeProductBuyMore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val product = (compoundButtonData?.clickAction?.actionData as? CalvizoModifyCartActionData)?.payload?.add_item
        // A missing product or quantity shows as 0.
        return column(inflater.context, button(inflater.context, getString(R.string.buy_more, product?.quantity ?: 0, product?.name), ClickDispatcher(this, 10)),
            button(inflater.context, getString(R.string.close_button), ViewClickDispatcher(this, 9)))
    }

    companion object {
        private const val DATA = "data"

        fun newInstance(uri: Uri) = ProductBuyMoreBottomSheet().apply { arguments = Bundle().apply {
            val quantity = uri.getQueryParameter("quantity")
            // Values that do not parse become null. product_id=42, quantity=3, name=Milk give an
            // entry of 42, 3, Milk, while quantity=abc gives a null quantity.
            val product = CartItemEntry(uri.getQueryParameter("product_id")?.toIntOrNull(), quantity?.toIntOrNull(), uri.getQueryParameter("name"))
            val action = ActionItemData("modify_cart", CalvizoModifyCartActionData(CalvizoModifyCartActionData.Payload(product)))
            // The title keeps the raw quantity text, so it can show abc even when the entry's
            // quantity is null.
            putSerializable(DATA, CompoundButtonDataTypeProductBuyMore(action, WidgetMeta(uri.getQueryParameter("widget")), TextData(quantity)))
        } }
    }
}
