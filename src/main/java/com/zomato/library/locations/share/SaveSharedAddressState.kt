package com.zomato.library.locations.share

/** Where saving a shared address stands. */
sealed class SaveSharedAddressState {
    object Finished : SaveSharedAddressState()
}
