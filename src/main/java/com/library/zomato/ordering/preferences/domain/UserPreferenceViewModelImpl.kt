/*
 * vegOnlyLiveData starts from the stored flag. handleClick flips the flag and saves it. isVegOnly
 * exposes a mapped view of the flag for observers.
 */
package com.library.zomato.ordering.preferences.domain

import androidx.camera.camera2.internal.p0
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zomato.commons.helpers.BasePreferencesManager

/** The user's food preference: whether only vegetarian dishes are shown, kept in the settings. */
class UserPreferenceViewModelImpl : ViewModel() {
    /**
     * The stored flag is read once, at construction, and defaults to false when none was saved.
     */
    val vegOnlyLiveData = MutableLiveData<Any?>(BasePreferencesManager.getBoolean(VEG_ONLY, false))
    val isVegOnly: LiveData<Any?> = Transformations.map(vegOnlyLiveData, p0(5))

    companion object {
        const val VEG_ONLY = "veg_only"

        @JvmStatic
        fun handleClick(viewModel: UserPreferenceViewModelImpl) {
            // Anything other than exactly true counts as off, so null or false toggles to true.
            val vegOnly = viewModel.vegOnlyLiveData.value != true
            // The flag is saved before the value is set, so observers only ever see a value that
            // is already stored.
            BasePreferencesManager.putBoolean(VEG_ONLY, vegOnly)
            viewModel.vegOnlyLiveData.value = vegOnly
        }
    }
}
