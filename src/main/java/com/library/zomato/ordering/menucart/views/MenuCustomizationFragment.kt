package com.library.zomato.ordering.menucart.views

/** A dish's customisation page under the name the menu's observers use. */
typealias MenuCustomizationFragment = BaseMenuCustomizationFragment
