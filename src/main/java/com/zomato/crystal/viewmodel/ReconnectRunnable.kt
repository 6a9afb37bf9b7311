/*
 * Runnable wrapper that runs the given action unchanged whenever run is called.
 */
package com.zomato.crystal.viewmodel

class ReconnectRunnable(private val type: Int, private val action: Runnable) : Runnable {
    override fun run() = action.run()
}
