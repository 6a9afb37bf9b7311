/*
 * Its only method takes no arguments and returns nothing.
 */
package com.zomato.zdatakit.interfaces

/** Told ([call]) when a snippet it watches is seen. */
interface SnippetImpressionObserver {
    fun call()
}
