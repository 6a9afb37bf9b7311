/*
 * Serializable holder for the buy-more button: its action, widget metadata and title.
 * ProductBuyMoreBottomSheet stores one in its arguments and later reads the action back to find
 * the product.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetMeta
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class CompoundButtonDataTypeProductBuyMore(val clickAction: ActionItemData? = null, val widgetMeta: WidgetMeta? = null, val titleData: TextData? = null) : Serializable
