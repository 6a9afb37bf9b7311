package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

enum class CameraMode { PHOTO, VIDEO }

/** The camera screen: its mode (the link's "mode" at first); the photo button turns it to photos. */
class CameraActivity : FragmentActivity() {
    class CameraViewModel : ViewModel() {
        val cameraMode = MutableLiveData<CameraMode>()

        fun setCameraMode(mode: CameraMode) {
            cameraMode.value = mode
        }
    }

    var viewModel: CameraViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this).get(CameraViewModel::class.java)
        viewModel = vm
        val modeView = TextView(this)
        setContentView(column(this, modeView, button(this, getString(R.string.camera_photo), ClickDispatcher(this, 25))))
        vm.cameraMode.observe(this) { modeView.text = it.name }
        if (vm.cameraMode.value == null) vm.setCameraMode(CameraMode.values().find { it.name == intent.getStringExtra("mode") } ?: CameraMode.PHOTO)
    }
}
