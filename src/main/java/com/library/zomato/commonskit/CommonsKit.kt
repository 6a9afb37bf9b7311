package com.library.zomato.commonskit

import com.library.zomato.commonskit.initializers.CommonsKitCommunicator

/** Holds the host app's communicator, handed over when the app starts. */
object CommonsKit {
    lateinit var communicator: CommonsKitCommunicator
        private set

    fun init(communicator: CommonsKitCommunicator) {
        this.communicator = communicator
    }
}
