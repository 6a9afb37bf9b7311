/*
 * Holds an optional TextData title, null by default.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.zomato.ui.atomiclib.data.text.TextData

class TooltipSnippetType2Data(val title: TextData? = null)
