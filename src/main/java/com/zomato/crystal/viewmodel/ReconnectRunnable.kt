package com.zomato.crystal.viewmodel

/** Runs [action], the live tracking's reconnect ([type] 0). */
class ReconnectRunnable(private val type: Int, private val action: Runnable) : Runnable {
    override fun run() = action.run()
}
