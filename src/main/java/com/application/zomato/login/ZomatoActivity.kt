package com.application.zomato.login

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity

/** The login screen. */
class ZomatoActivity : FragmentActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, source: String): Intent =
            Intent(context, ZomatoActivity::class.java).putExtra("source", source)

        @JvmStatic
        fun newLoginIntent(context: Context, source: String): Intent = createIntent(context, source)
    }
}
