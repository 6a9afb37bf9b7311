package com.application.zomato.tabbed.data

/** The home page from the app's API. */
class HomeData(val title: String? = null, val subTitle: String? = null, val sideBar: SideBarResponse? = null)
