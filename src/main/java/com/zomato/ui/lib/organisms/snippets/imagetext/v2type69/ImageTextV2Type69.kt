package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.content.Context
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.PayloadBindable

/** A dish card: its name, how many are in the cart and how many may be. */
class ImageTextV2Type69Data(val id: String?, val title: String?, var quantity: Int = 0, var maxQuantity: Int? = null) : UniversalRvData

/** A new most-allowed count for the dish [id]. */
class ImageTextV2Type69Payload(val id: String?, val maxQuantity: Int)

/** A new cart count for the dish [id]. */
class ImageTextV2Type69QuantityPayload(val id: String?, val quantity: Int)

/** Shows a dish card as "name ×count (max n)". */
class ImageTextV2Type69View(context: Context) : ZTextView(context), DataBindable<ImageTextV2Type69Data>, PayloadBindable {
    private var data: ImageTextV2Type69Data? = null

    override fun setData(data: ImageTextV2Type69Data?) {
        this.data = data
        text = data?.run { "$title ×$quantity" + (maxQuantity?.let { " (max $it)" } ?: "") }
    }

    override fun applyPayload(payload: Any) {
        data?.apply {
            if (payload is ImageTextV2Type69QuantityPayload) quantity = payload.quantity
            if (payload is ImageTextV2Type69Payload) maxQuantity = payload.maxQuantity
        }
        setData(data)
    }
}
