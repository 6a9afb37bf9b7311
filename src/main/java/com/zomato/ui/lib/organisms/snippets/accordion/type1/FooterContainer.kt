/*
 * Holds a footer row's optional title and right icon as a list item.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FooterContainer(val title: String? = null, val rightIcon: IconData? = null) : UniversalRvData
