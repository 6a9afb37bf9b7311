package com.application.zomato.user.cover.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The profile's cover photo, picked from the API's. */
class CoverPhotoActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, CoverPhotoFragment()).commit()
    }
}
