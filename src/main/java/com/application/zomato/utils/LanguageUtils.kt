/*
 * Saves the chosen language code under one preference key and reads it back, falling back to the
 * device locale's language, such as "en".
 */
package com.application.zomato.utils

import android.app.Activity
import com.application.zomato.login.ZomatoActivity
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale

object LanguageUtils {
    private const val APP_LANGUAGE = "app_language"

    @JvmStatic
    fun getAppLanguage(): String = BasePreferencesManager.getString(APP_LANGUAGE, null) ?: Locale.getDefault().language

    @JvmStatic
    fun updateLanguage(activity: Activity, languageCode: String?) {
        // A null code leaves the stored value, the timestamp and the configuration untouched.
        languageCode ?: return
        BasePreferencesManager.putString(APP_LANGUAGE, languageCode)
        ZomatoActivity.languageChangeTimestamp = System.currentTimeMillis()
        activity.resources.configuration.setLocale(Locale(languageCode))
    }
}
