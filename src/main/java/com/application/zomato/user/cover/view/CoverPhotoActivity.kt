/*
 * Hosts a CoverPhotoFragment as the whole content. The fragment is added only on a fresh start,
 * because after recreation the fragment manager restores it and adding it again would stack a
 * second copy.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class CoverPhotoActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, CoverPhotoFragment()).commit()
    }
}
