/*
 * Serializable order line. The constructor fields default to null, and quantity to 0. The
 * restaurant and instruction fields are set afterwards, and resId starts at 0.
 */
package com.library.zomato.ordering.data

import com.zomato.crystal.data.InstructionData
import java.io.Serializable

class OrderItem(
    var uuid: String? = null,
    var item_id: String? = null,
    var item_name: String? = null,
    var quantity: Int = 0,
) : Serializable {
    var cookingInstructionsData: List<InstructionData>? = null
    var resImage: String? = null
    var resId: Int = 0
    var resName: String? = null
    var currency: String? = null
    var affix: String? = null
}
