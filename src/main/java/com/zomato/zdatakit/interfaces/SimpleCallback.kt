/*
 * A callback with one method that takes and returns nothing.
 */
package com.zomato.zdatakit.interfaces

interface SimpleCallback {
    fun call()
}
