package com.application.zomato.user.cover.view

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

/** The profile's cover photo, over the whole screen. */
class CoverPhotoActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this))
    }
}
