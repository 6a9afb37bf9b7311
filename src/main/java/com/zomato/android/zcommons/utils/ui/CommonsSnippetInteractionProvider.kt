/*
 * Resolves snippet actions against the given activity; pageName and source are kept but do not
 * affect resolving.
 */
package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CommonsSnippetInteractionProvider(val pageName: String?, val activity: FragmentActivity, val source: String?) {
    fun handleActionItem(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)
}
