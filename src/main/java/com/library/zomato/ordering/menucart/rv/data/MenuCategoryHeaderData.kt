/*
 * A list row holding a category title; MenuCartHelper treats it as a menu anchor.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuCategoryHeaderData(val title: String? = null) : UniversalRvData
