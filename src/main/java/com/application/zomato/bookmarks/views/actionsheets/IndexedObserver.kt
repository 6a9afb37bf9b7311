package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import androidx.lifecycle.Observer
import com.application.zomato.login.ZomatoActivity

/** Observer whose [index] picks a handler: 2 closes the logged-in login screen. */
class IndexedObserver(private val target: Any, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (index == 2 && value != null) (target as ZomatoActivity).run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
