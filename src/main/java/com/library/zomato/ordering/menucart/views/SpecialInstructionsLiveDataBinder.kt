/*
 * Connects an instructions snippet to this cart fragment's LiveData for maximum audio time and
 * upload URL. Each method resolves the weak owner, observes the fragment's source on it, and
 * forwards every value to the callback.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsLiveDataProvider
import java.lang.ref.WeakReference

class SpecialInstructionsLiveDataBinder(private val fragment: BaseCartFragment) : InstructionsLiveDataProvider {
    override fun observeMaxAudioTimeLD(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (Int) -> Unit,
    ) {
        // A cleared weak reference skips registration, so the callback never fires. Otherwise the
        // observer stays attached until the owner is destroyed.
        viewLifecycleOwnerWR.get()?.let { owner ->
            fragment.maxAudioTimeSource().maxAudioTimeLD().observe(owner) {
                // LiveData delivers values only while the owner is started or resumed, and a new
                // observer gets the latest value once it becomes active.
                callback(it)
            }
        }
    }

    override fun observeUploadUrlLD(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (String?) -> Unit,
    ) {
        // Nothing is observed when the owner is gone or uploadUrlLD() returns null.
        viewLifecycleOwnerWR.get()?.let { owner ->
            fragment.uploadUrlSource().uploadUrlLD()?.observe(owner) {
                callback(it)
            }
        }
    }
}
