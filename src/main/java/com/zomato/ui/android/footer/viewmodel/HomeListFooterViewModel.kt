package com.zomato.ui.android.footer.viewmodel

/** The home list's footer: a tap opens its url through [view2]. */
class HomeListFooterViewModel(val data: FooterData?, val view2: FooterView?) {
    class FooterData(val title: String?, val clickUrl: String?)

    interface FooterView {
        fun onFooterClicked(url: String?)
    }
}
