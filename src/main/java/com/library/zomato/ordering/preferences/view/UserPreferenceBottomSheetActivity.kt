/*
 * Shows only a done button that finishes the activity. Status holds a nullable
 * show_preference_bottomsheet flag.
 */
package com.library.zomato.ordering.preferences.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.button

/** Asks the user's food preferences, once the API's status says so. */
class UserPreferenceBottomSheetActivity : FragmentActivity() {
    class Status(val show_preference_bottomsheet: Boolean?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(button(this, getString(R.string.done_button)) { finish() })
    }
}
