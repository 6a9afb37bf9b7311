/*
 * Fades the header's expanded text as the app bar scrolls, using alpha = 1 + offset / height.
 * Example: offset -100 on a 200-pixel bar gives 0.5. With no header data the alpha stays 0, and
 * coerceAtLeast(1) prevents division by a zero height.
 */
package com.library.zomato.ordering.zomatoAwards

import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5

class ZomatoAwardsHeaderListener(private val fragment: ZomatoAwardsFragment, private val data: HeaderSnippetDataType5?) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.expanded.alpha = if (data == null) 0f else 1f + verticalOffset / appBarLayout.height.coerceAtLeast(1).toFloat()
    }
}
