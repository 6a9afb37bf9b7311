/*
 * Pairs a nullable text with a nullable click action.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.zomato.ui.atomiclib.data.action.ActionItemData

class ZStickyCtaData(val text: String?, val clickAction: ActionItemData?)
