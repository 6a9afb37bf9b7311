/*
 * Passes the gold card data, null included, to the fragment's updateGoldCard without any checks.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData

internal class GoldCardHandler(private val fragment: BaseCartFragment) : (GoldCardRVData?) -> Unit {
    override fun invoke(data: GoldCardRVData?) {
        fragment.updateGoldCard(data)
    }
}
