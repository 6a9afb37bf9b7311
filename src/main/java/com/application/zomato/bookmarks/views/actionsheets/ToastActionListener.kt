package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetToastHelper

/** A toast's button: its action is taken on [activity]. */
class ToastActionListener(private val activity: Activity) : SnippetToastHelper.ToastListener {
    override fun onToastActionClicked(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)
}
