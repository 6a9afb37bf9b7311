/*
 * Shows a layout with a back toolbar and passes the back button's clicks to a ViewClickRouter; no
 * other content is set up.
 */
package com.application.zomato.user.bookmarks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

class NitroBookmarksActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_back_toolbar)
        findViewById<View>(R.id.toolbar_back).setOnClickListener(ViewClickRouter(this, 2))
    }
}
