package com.zomato.zdatakit.interfaces

/** Called back once something is done. */
interface SimpleCallback {
    fun call()
}
