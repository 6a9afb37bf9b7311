/*
 * Row data for a timeline step: a title, an optional instruction text and a click action, all
 * nullable.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class TimelineData(val title: TextData? = null, val instruction: TextData? = null, val clickAction: ActionItemData? = null) : UniversalRvData
