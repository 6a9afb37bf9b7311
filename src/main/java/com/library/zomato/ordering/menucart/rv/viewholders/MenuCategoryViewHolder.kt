/*
 * An empty holder class that only scopes the MenuCategoryListener marker interface.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

class MenuCategoryViewHolder {
    interface MenuCategoryListener
}
