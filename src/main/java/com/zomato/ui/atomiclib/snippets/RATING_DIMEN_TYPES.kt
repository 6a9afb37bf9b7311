/*
 * String keys for icon and star size variants, the star keys being numeric strings plus one
 * alternative form of 100.
 */
package com.zomato.ui.atomiclib.snippets

object RATING_DIMEN_TYPES {
    const val ICON_SIZE_8 = "icon_8"
    const val ICON_SIZE_14 = "icon_14"
    const val ICON_SIZE_20 = "icon_20"
    const val STAR_SIZE_100 = "100"
    const val STAR_SIZE_100_ALT = "100_alt"
    const val STAR_SIZE_200 = "200"
    const val STAR_SIZE_300 = "300"
    const val STAR_SIZE_400 = "400"
    const val STAR_SIZE_500 = "500"
    const val STAR_SIZE_600 = "600"
    const val STAR_SIZE_700 = "700"
}
