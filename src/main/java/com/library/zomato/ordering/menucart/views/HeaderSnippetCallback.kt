/*
 * Feeds page header snippet data, which may be null, to the fragment, using the fragment's
 * pageHeader property as the target.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7

internal class HeaderSnippetCallback(private val fragment: BaseCartFragment) : (HeaderSnippetDataType7?) -> Unit {
    override fun invoke(data: HeaderSnippetDataType7?) {
        fragment.setPageHeaderData(fragment.pageHeader, data)
    }
}
