/*
 * Asks the fragment whether a name shows a count, pairing "orders" with "orders_count".
 */
package com.application.zomato.user.drawer

class DrawerCountHelper(
    val fragment: DrawerFragment
) {
    fun hasCount(name: String?): Boolean {
        return fragment.shouldShowCount(name, name?.plus("_count"))
    }
}
