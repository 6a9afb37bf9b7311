package com.application.zomato.tabbed.data

/** The side drawer's header, as its page sends it. */
class HeaderDataWrapper(val headerData: HeaderData? = null)

/** The header's [title], the banner above it and the container at the drawer's bottom. */
class HeaderData(
    val title: String? = null,
    val topContainer: TopContainer? = null,
    val bottomContainer: BottomContainer? = null
)
