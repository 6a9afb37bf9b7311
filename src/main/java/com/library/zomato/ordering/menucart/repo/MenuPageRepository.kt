/*
 * Stores one nullable string that only this getter and setter read or change.
 */
package com.library.zomato.ordering.menucart.repo

/** The menu page's data: its curation, when the menu has one. */
class MenuPageRepository {
    private var curatorModel: String? = null

    fun getCuratorModel() = curatorModel

    fun setCuratorModel(curator: String?) {
        curatorModel = curator
    }
}
