/*
 * Renders an item's title, quantity and optional maximum as one line. Partial payloads are written
 * into the bound data, and then the whole line is rendered again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.content.Context
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.PayloadBindable

class ImageTextV2Type69Data(val id: String?, val title: String?, var quantity: Int = 0, var maxQuantity: Int? = null) : UniversalRvData

class ImageTextV2Type69Payload(val id: String?, val maxQuantity: Int)

class ImageTextV2Type69QuantityPayload(val id: String?, val quantity: Int)

class ImageTextV2Type69View(context: Context) : ZTextView(context), DataBindable<ImageTextV2Type69Data>, PayloadBindable {
    private var data: ImageTextV2Type69Data? = null

    override fun setData(data: ImageTextV2Type69Data?) {
        this.data = data
        // With title Tea, quantity 2 and maxQuantity 5 this gives "Tea ×2 (max 5)". Without a
        // maximum it stops at "Tea ×2".
        text = data?.run { "$title ×$quantity" + (maxQuantity?.let { " (max $it)" } ?: "") }
    }

    override fun applyPayload(payload: Any) {
        data?.apply {
            if (payload is ImageTextV2Type69QuantityPayload) quantity = payload.quantity
            if (payload is ImageTextV2Type69Payload) maxQuantity = payload.maxQuantity
        }
        // Redraws from data every time, so a payload of any other type just re-renders unchanged.
        setData(data)
    }
}
