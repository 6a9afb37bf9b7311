/*
 * Marks a separator row as a list item with no fields of its own.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SeparatorItemData : UniversalRvData
