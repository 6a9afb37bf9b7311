package com.zomato.library.locations.share

sealed class SaveSharedAddressState {
    object Finished : SaveSharedAddressState()
}
