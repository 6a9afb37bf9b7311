package com.zomato.library.locations.share

/**
 * The outcome of a save or close: Finished, or Failure with a message.
 */
sealed class SaveSharedAddressState {
    object Finished : SaveSharedAddressState()

    class Failure(val message: String) : SaveSharedAddressState()
}
