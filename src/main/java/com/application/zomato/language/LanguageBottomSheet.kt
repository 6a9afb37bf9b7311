/*
 * Shows a language picker as a dialog: a title, one button per language code and an apply button.
 * Codes come from the LanguageBottomSheetData in the arguments, or from the app's language_codes
 * array when none were given. Tapping a language only records its code in selectedLanguageCode,
 * and applying is handed to ClickActionListener with kind 1. LocaleProvider wraps a remote config
 * flag and setting the default locale.
 */
package com.application.zomato.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.utils.LanguageUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import java.util.Locale

class LanguageBottomSheet : DialogFragment() {
    interface Listener {
        fun onOtherOptionsListItemClicked()
    }

    /**
     * localeConfig and localeManager both return the object itself, so calls can be chained on
     * either.
     */
    object LocaleProvider {
        fun localeConfig() = this

        fun isEnabled() = FirebaseRemoteConfig.getInstance().getValue("locale_manager_enabled").asBoolean()

        fun localeManager() = this

        fun updateLocale(locale: Locale, setDefault: Boolean) {
            // With setDefault false nothing changes.
            if (setDefault) Locale.setDefault(locale)
        }
    }

    var selectedLanguageCode: String? = null
    /**
     * Read afresh on each access rather than stored.
     */
    val existingAppLanguage: String get() = LanguageUtils.getAppLanguage()
    val localeProvider = LocaleProvider
    /**
     * Null when the host activity does not implement Listener or the sheet is not attached.
     */
    val listener: Listener? get() = activity as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // A missing or wrong-typed argument gives null data, so the title is empty and the app's
        // own list is used.
        val data = arguments?.getSerializable(DATA) as? LanguageBottomSheetData
        val root = column(context, TextView(context).apply { text = data?.title })
        (data?.languages ?: resources.getStringArray(R.array.language_codes).toList()).forEach { code ->
            root.addView(button(context, Locale(code).displayLanguage) { selectedLanguageCode = code })
        }
        root.addView(button(context, getString(R.string.language_apply), ClickActionListener(this, 1)))
        return root
    }

    fun dismissSheet(allowStateLoss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    companion object {
        private const val DATA = "data"

        // Packs the data together with the login flag and last-change time into the arguments,
        // which survive the fragment being recreated.
        @JvmStatic
        fun newInstance(data: LanguageBottomSheetData, fromLogin: Boolean, lastChangeTime: Long) = LanguageBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(DATA, data); putBoolean("from_login", fromLogin); putLong("last_change_time", lastChangeTime) }
        }
    }
}
