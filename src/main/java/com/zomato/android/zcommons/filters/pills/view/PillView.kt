/*
 * An empty marker listener interface for pill views; it has no methods.
 */
package com.zomato.android.zcommons.filters.pills.view

class PillView {
    interface Listener
}
