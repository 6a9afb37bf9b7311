/*
 * Contract for per-position spacing. For each list position, it reports whether an offset, top or
 * bottom value exists, and its nullable getters return that value.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

abstract class SpacingHelper {
    abstract fun getOffset(position: Int): Int?

    abstract fun getBottom(position: Int): Int?

    abstract fun getTop(position: Int): Int?

    abstract fun hasBottom(position: Int): Boolean

    abstract fun hasOffset(position: Int): Boolean

    abstract fun hasTop(position: Int): Boolean
}
