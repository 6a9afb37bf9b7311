/*
 * Type checks over list rows, exposed through @JvmField and @JvmStatic so that Java callers reach
 * them without going through the object instance.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Reads a menu's rows: dishes and the category headers they are anchored under. */
object MenuCartHelper {
    @JvmField
    val isMenuItem: (UniversalRvData) -> Boolean = { it is MenuItemData }

    @JvmStatic
    fun isMenuAnchorItem(item: UniversalRvData) = item is MenuCategoryHeaderData

    /**
     * Returns null for a null input and for any row that is not a MenuItemData.
     */
    @JvmStatic
    fun getMenuItemData(item: UniversalRvData?) = item as? MenuItemData
}
