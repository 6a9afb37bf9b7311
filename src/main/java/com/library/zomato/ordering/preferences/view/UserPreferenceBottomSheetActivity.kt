package com.library.zomato.ordering.preferences.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.button

/** Asks the user's food preferences, once the API says it is wanted. */
class UserPreferenceBottomSheetActivity : FragmentActivity() {
    /** The API's word on whether the sheet is to be shown. */
    class Status(val show_preference_bottomsheet: Boolean?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(button(this, getString(R.string.preferences_done)) { finish() })
    }

    companion object {
        const val SHOW_KEY = "show_preference_bottomsheet"
    }
}
