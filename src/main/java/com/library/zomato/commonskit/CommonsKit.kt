/*
 * Holds the host's CommonsKitCommunicator; init must run before communicator is read, since
 * reading it earlier throws, and a second init replaces the first.
 */
package com.library.zomato.commonskit

import com.library.zomato.commonskit.initializers.CommonsKitCommunicator

object CommonsKit {
    lateinit var communicator: CommonsKitCommunicator
        private set

    fun init(communicator: CommonsKitCommunicator) {
        this.communicator = communicator
    }
}
