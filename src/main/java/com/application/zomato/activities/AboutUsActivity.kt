package com.application.zomato.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R

class AboutUsActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_back_toolbar)
        findViewById<View>(R.id.toolbar_back).setOnClickListener(ViewClickRouter(this, 0))
    }

    fun handleBackClick() = finish()
}
