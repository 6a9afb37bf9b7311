package com.library.zomato.ordering.menucart.repo

/** The menu page's data: its curation, when the menu has one. */
class MenuPageRepository {
    var curatorModel: String? = null

    fun getCuratorModel() = curatorModel
}
