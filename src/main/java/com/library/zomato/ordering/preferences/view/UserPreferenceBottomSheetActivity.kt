package com.library.zomato.ordering.preferences.view

import android.os.Bundle
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Asks the user's food preference once, when the API says it is wanted; done keeps it. */
class UserPreferenceBottomSheetActivity : FragmentActivity() {
    /** The API's word on whether the sheet is to be shown. */
    class Status(val show_preference_bottomsheet: Boolean?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val veg = CheckBox(this).apply { setText(R.string.veg_only) }
        setContentView(column(this, veg, button(this, getString(R.string.preferences_done)) { BasePreferencesManager.putBoolean(VEG_ONLY, veg.isChecked); finish() }))
    }

    companion object {
        const val SHOW_KEY = "show_preference_bottomsheet"
        const val VEG_ONLY = "veg_only"
    }
}
