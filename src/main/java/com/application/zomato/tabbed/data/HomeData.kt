package com.application.zomato.tabbed.data

/** The home page from the app's API; when it can't be served, its [title] and [subTitle] say why. */
class HomeData(val title: String? = null, val subTitle: String? = null)
