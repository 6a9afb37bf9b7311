package com.zomato.android.locationkit.data

/** Used by the location contracts. */
class HeaderInfo
