/*
 * Stores item-level cooking instructions in the cart, keyed by item uuid, tells the view model,
 * and then logs one tracking event for each selected item. The instructions are stored before the
 * view model is told. The tracking loop reads the cart after that update.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.CookingInstructionData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.commons.helpers.ListUtils
import com.zomato.crystal.data.InstructionData

internal class CookingInstructionsHandler(private val fragment: BaseCartFragment) : (HashMap<String, InstructionData>) -> Unit {
    override fun invoke(result: HashMap<String, InstructionData>) {
        fragment.getCartViewModel()?.let {
            val cartModel = it.cart
            cartModel.updateItemLevelInstructions(result)
            it.onItemInstructionsUpdated()
            // Every selected item is tracked, including items with no entry in the result map; for
            // those, the instruction text goes out as null.
            cartModel.selectedItems.values.forEach { items ->
                items.forEach { item ->
                    // First cooking instruction that carries pills
                    val instructionWithPills =
                        item.cookingInstructionsData?.firstOrNull {
                            !ListUtils.isNullOrEmpty((it.data as? CookingInstructionData)?.pills)
                        }?.data as? CookingInstructionData

                    // When no instruction on the item carries pills, the serializer is handed
                    // null.
                    val pillsJson =
                        ServiceLocator.getJsonSerializer().toJson(instructionWithPills?.pills)

                    // The item count is taken from all selected items, so every event in one pass
                    // carries the same restaurant id and count.
                    OrderingTracker.trackEvent(
                        "O2CartCookingInstructionsAdded",
                        cartModel.resId.toString(),
                        cartModel.getCartItemCount(cartModel.selectedItems).toString(),
                        result[item.uuid]?.instruction,
                        pillsJson,
                        "cart",
                        item.item_id,
                        trigger = CartFragmentViewModel.getTrackingTrigger(cartModel)
                    )
                }
            }
        }
    }
}
