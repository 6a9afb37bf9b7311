/*
 * An empty holder class that only scopes the MenuItemAdapterListener marker interface.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

class MenuItemAdapterHolder {
    interface MenuItemAdapterListener
}
