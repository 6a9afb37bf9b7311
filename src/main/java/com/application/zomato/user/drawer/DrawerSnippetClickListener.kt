/*
 * Acts as the interaction for three drawer snippet types and turns each click into an action that
 * ActionItemResolver resolves against the fragment's activity. When the fragment has no activity,
 * nothing is resolved.
 */
package com.application.zomato.user.drawer

import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View

class DrawerSnippetClickListener(
    val fragment: DrawerFragment
) : ImageTextSnippetType12View.Interaction, ImageTextType28View.Interaction, V2ImageTextSnippetType37View.Interaction {
    override fun onSnippetClicked(snippetDataType12: ImageTextSnippetDataType12) {
        // Type 12 skips resolving when the snippet has no click action, while the private resolve
        // passes a null action on to the resolver.
        snippetDataType12.clickAction?.let {
            fragment.activity?.let { context ->
                ActionItemResolver.resolve(it, context = context, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
        }
    }

    /** The other rows of the drawer's page take their action the same way. */
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) = resolve(data?.clickAction)

    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) = resolve(clickAction)

    /**
     * Uses the same FLOW_TYPE_ACTION_ITEM_RESOLVER flow type as the type 12 path.
     */
    private fun resolve(action: ActionItemData?) {
        fragment.activity?.let { ActionItemResolver.resolve(action, context = it, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER) }
    }
}
