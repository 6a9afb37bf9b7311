/*
 * Shows login options: a button for more login choices, one that fetches the language list and one
 * that logs in. Fetch results land in languagesLiveData and loginStateLD, which this activity
 * observes through dispatcher classes of kinds 2 and 3. A successful login also updates the shared
 * LoginStateHolder. The companion builds the intent carrying the source extra and holds a
 * timestamp of the last language change.
 */
package com.application.zomato.login

import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class ZomatoActivity : FragmentActivity() {
    class MoreLoginBottomSheet : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ZTextView(inflater.context).apply { setText(R.string.login_more_title) }
    }

    class LanguagesPage(val languages: List<String>?)

    val languagesLiveData = MutableLiveData<List<String>?>()
    val loginPage = "login"
    /**
     * True after a login that returned a user, false when none came back, null before any attempt.
     */
    val loginStateLD = MutableLiveData<Boolean?>()
    var moreLoginSheet: DialogFragment? = MoreLoginBottomSheet()

    fun loginData(): String? = intent.getStringExtra("source")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(this, button(this, getString(R.string.login_more), ActionClickListener(this, 1)), button(this, getString(R.string.change_language)) {
            // A failed fetch or a page without languages posts null.
            PageApi.fetch("languages", LanguagesPage::class.java) { languagesLiveData.value = it?.languages }
        }, button(this, getString(R.string.login_log_in)) {
            PageApi.fetch("user/login", LoginStateHolder.User::class.java) { user ->
                user?.let { LoginStateHolder.loginLiveData.value = it }
                loginStateLD.value = user != null
            }
        }))
        languagesLiveData.observe(this, LiveDataObserverDispatcher(this, 2))
        loginStateLD.observe(this, DispatchingObserver(this, 3))
    }

    companion object {
        /**
         * Shared across the process, and 0 until something records a change.
         */
        @JvmStatic
        var languageChangeTimestamp = 0L

        @JvmStatic
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, ZomatoActivity::class.java).putExtra("source", source)

        /**
         * A null context throws at the !! instead of building an intent.
         */
        @JvmStatic
        fun newIntent(context: Context?, source: String): Intent = createIntent(context!!, source)

        @JvmStatic
        fun newLoginIntent(context: Context, source: String): Intent = createIntent(context, source)
    }
}
