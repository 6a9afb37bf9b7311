package com.application.zomato.tabbed.home

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R

/** The app's first screen. */
class HomeActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
