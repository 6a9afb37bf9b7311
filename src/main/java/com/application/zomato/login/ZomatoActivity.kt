package com.application.zomato.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.button

/** The login screen: its language button offers the languages the API lists. */
class ZomatoActivity : FragmentActivity() {
    class LanguagesPage(val languages: List<String>?)

    val languagesLiveData = MutableLiveData<List<String>?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(button(this, getString(R.string.change_language)) {
            PageApi.fetch("languages", LanguagesPage::class.java) { languagesLiveData.value = it?.languages }
        })
        languagesLiveData.observe(this, LiveDataObserverDispatcher(this, 2))
    }

    companion object {
        /** When the user last changed the app's language (ms). */
        @JvmStatic
        var languageChangeTimestamp = 0L

        @JvmStatic
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, ZomatoActivity::class.java).putExtra("source", source)

        @JvmStatic
        fun newLoginIntent(context: Context, source: String): Intent = createIntent(context, source)
    }
}
