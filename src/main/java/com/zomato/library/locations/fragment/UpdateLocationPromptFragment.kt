/*
 * Declares a fragment with no behaviour and an empty nested model class.
 */
package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment

class UpdateLocationPromptFragment : Fragment() {
    class LocationPromptInitModel
}
