/*
 * Passes animated header snippet data, null included, to the fragment, along with the fragment's
 * own animated header view as the target.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1

internal class AnimatedHeaderCallback(private val fragment: BaseCartFragment) : (AnimatedImageTextSnippetDataType1?) -> Unit {
    override fun invoke(data: AnimatedImageTextSnippetDataType1?) {
        fragment.setAnimatedHeaderData(data, fragment.animatedHeaderView())
    }
}
