package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class TvShowDetailActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(this, button(this, getString(R.string.back), ClickDispatcher(this, 21)), TextView(this).apply { text = intent.getStringExtra("title") }))
    }
}
