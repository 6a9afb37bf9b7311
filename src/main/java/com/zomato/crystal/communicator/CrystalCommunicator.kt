/*
 * Lets helpers get a FragmentManager from the page that implements this interface.
 */
package com.zomato.crystal.communicator

import androidx.fragment.app.FragmentManager

/** What the order page gives its helpers: where they show their sheets. */
interface CrystalCommunicator {
    fun provideFragmentManager(): FragmentManager
}
