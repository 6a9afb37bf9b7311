package com.zomato.ui.lib.data.video.timeDependant

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A video's call to action that stays on screen: its text and the action it takes. */
class ZStickyCtaData(val text: String?, val clickAction: ActionItemData?)
