/*
 * Status header from the API: a title and the collapsed header's background color.
 */
package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.ColorData

class ZPayDiningStatusPageHeader(val title: String?, val collapsedHeader: CollapsedHeader?) {
    class CollapsedHeader(val bgColor: ColorData?)
}
