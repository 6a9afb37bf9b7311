package com.zomato.library.locations.share

/** Where saving a shared address stands. */
sealed class SaveSharedAddressState {
    object Finished : SaveSharedAddressState()

    class Failure(val message: String) : SaveSharedAddressState()
}
