/*
 * A text banner that shows its title and, when expanded, its body beneath; a click listener is set
 * at creation, and handleClick toggles the expanded state.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView

class ExpandableBanner(context: Context) : ZTextView(context) {
    class Data(val title: String?, val body: String?)

    var data: Data? = null
        set(value) {
            field = value
            // New data always starts collapsed, showing only the title.
            isExpanded = false
            text = value?.title
        }
    var isExpanded = false
        private set

    init {
        setOnClickListener(ViewClickDispatcher(this, 26))
    }

    companion object {
        @JvmStatic
        fun handleClick(banner: ExpandableBanner) {
            banner.isExpanded = !banner.isExpanded
            // Expanding with both a title and a body shows them joined by a newline; collapsing
            // shows only the title. A null part is dropped, so no blank line appears.
            banner.text = listOfNotNull(banner.data?.title, banner.data?.body?.takeIf { banner.isExpanded }).joinToString("\n")
        }
    }
}
