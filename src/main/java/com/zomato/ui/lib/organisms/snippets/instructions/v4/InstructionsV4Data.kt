/*
 * Holds an optional list of items, each wrapping any row data or null.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Delivery instructions: each item holds a row (a recording, a check box). */
class InstructionsV4Data(val items: List<Item>? = null) : UniversalRvData {
    class Item(val data: UniversalRvData? = null)
}
