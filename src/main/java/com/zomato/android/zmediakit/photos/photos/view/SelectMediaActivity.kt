/*
 * Shows one button that opens CameraActivity for a result. Whatever result code and data come
 * back, for any request code, are handed unchanged to this activity's own caller, and the activity
 * then closes.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.button

class SelectMediaActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(button(this, getString(R.string.camera_open)) { startActivityForResult(Intent(this, CameraActivity::class.java), CAMERA_REQUEST) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }

    companion object {
        const val CAMERA_REQUEST = 1
    }
}
