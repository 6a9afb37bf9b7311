package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A video over the whole screen (its link's "title"); the close button leaves it as back does. */
class FullScreenVideoPlayer1Activity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(this, TextView(this).apply { text = intent.getStringExtra("title") }, button(this, getString(R.string.close_button), ClickDispatcher(this, 20))))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBackPress()

    fun handleBackPress() = finish()
}
