package com.application.zomato.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button

/** The login screen. */
class ZomatoActivity : FragmentActivity() {
    /** The other ways to log in. */
    class MoreLoginBottomSheet : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ZTextView(inflater.context).apply { setText(R.string.login_more_title) }
    }

    val loginPage = "login"
    var moreLoginSheet: DialogFragment? = MoreLoginBottomSheet()

    /** Where the login was started from. */
    fun loginData(): String? = intent.getStringExtra("source")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(button(this, getString(R.string.login_more), ActionClickListener(this, 1)))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, ZomatoActivity::class.java).putExtra("source", source)

        @JvmStatic
        fun newLoginIntent(context: Context, source: String): Intent = createIntent(context, source)
    }
}
