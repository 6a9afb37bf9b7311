/*
 * Nests the story's top title and click action inside a TopContainer.
 */
package com.zomato.android.zcommons.zStories.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

class ZStoryType3Data(val topContainer: TopContainer) {
    class TopContainer(val title: String?, val clickAction: ActionItemData?)
}
