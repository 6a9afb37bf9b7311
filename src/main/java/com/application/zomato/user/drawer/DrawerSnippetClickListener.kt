package com.application.zomato.user.drawer

import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View

class DrawerSnippetClickListener(
    val fragment: DrawerFragment
) : ImageTextSnippetType12View.Interaction {
    override fun onSnippetClicked(snippetDataType12: ImageTextSnippetDataType12) {
        // Nothing happens without a click action or an attached activity. The activity serves as
        // the context for resolving.
        snippetDataType12.clickAction?.let {
            fragment.activity?.let { context ->
                ActionItemResolver.resolve(it, context = context, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
        }
    }
}
