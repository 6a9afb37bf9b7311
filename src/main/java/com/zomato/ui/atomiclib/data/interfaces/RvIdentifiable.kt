/*
 * The id may be null, so callers must handle items without one.
 */
package com.zomato.ui.atomiclib.data.interfaces

/** A list item known by its [id]. */
interface RvIdentifiable {
    val id: String?
}
