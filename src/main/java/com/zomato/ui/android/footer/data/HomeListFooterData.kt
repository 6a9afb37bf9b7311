/*
 * A footer list item holding disclaimer text and its URL; its type is always 999.
 */
package com.zomato.ui.android.footer.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class HomeListFooterData(val disclaimer: String, val disclaimerUrl: String, advertisingPolicy: String) : RecyclerItem {
    override val type get() = 999
}
