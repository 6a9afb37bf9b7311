package com.zomato.android.zcommons.utils

/** The bus key of the side drawer's events; its data is true when the drawer closes. */
object DrawerEventKey
