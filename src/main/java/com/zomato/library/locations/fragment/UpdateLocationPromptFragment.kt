package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment

/** Prompts the user to update the location. */
class UpdateLocationPromptFragment : Fragment() {
    class LocationPromptInitModel
}
