/*
 * Pairs footer data, a title and a click URL, with a view callback that receives that URL.
 */
package com.zomato.ui.android.footer.viewmodel

class HomeListFooterViewModel(val data: FooterData?, val view2: FooterView?) {
    class FooterData(val title: String?, val clickUrl: String?)

    fun interface FooterView {
        fun onFooterClicked(url: String?)
    }
}
