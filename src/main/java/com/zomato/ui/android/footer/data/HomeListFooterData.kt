package com.zomato.ui.android.footer.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/** The footer at a list's end: the disclaimer, its link and the advertising policy. */
class HomeListFooterData(val disclaimer: String, disclaimerUrl: String, advertisingPolicy: String) : RecyclerItem {
    override val type get() = 999
}
