/*
 * Feeds the instructions snippet two values from the cart fragment. It observes the LiveData
 * exposed by maxAudioTimeSource() and uploadUrlSource() on the lifecycle owner held in the given
 * weak reference, and passes every emitted value to the caller's callback.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsLiveDataProvider
import java.lang.ref.WeakReference

class DeliveryInstructionsLiveDataBinder(private val fragment: BaseCartFragment) : InstructionsLiveDataProvider {
    override fun observeMaxAudioTimeLD(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (Int) -> Unit,
    ) {
        // If the weak reference is already cleared, no observer is added and the callback never
        // runs. Otherwise observation ends when the owner is destroyed.
        viewLifecycleOwnerWR.get()?.let { owner ->
            fragment.maxAudioTimeSource().maxAudioTimeLD().observe(owner) {
                // LiveData also delivers an already-set value once the owner is started, so the
                // callback can run without a new emission.
                callback(it)
            }
        }
    }

    override fun observeUploadUrlLD(
        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
        callback: (String?) -> Unit,
    ) {
        // No observer is registered if the owner was collected or uploadUrlLD() is null.
        viewLifecycleOwnerWR.get()?.let { owner ->
            fragment.uploadUrlSource().uploadUrlLD()?.observe(owner) {
                callback(it)
            }
        }
    }
}
