/*
 * Runs a simple capture screen whose mode and captured paths live in a CameraViewModel, so they
 * survive recreation. Each capture creates a file in the cache and records its path.
 * returnSelectedPaths sends a list of paths back as RESULT_OK under EXTRA_PATHS and then finishes.
 * taskListener routes MediaProcessTask output into that return.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.android.zmediakit.photos.photos.tasks.MediaProcessTask
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import java.io.File

enum class CameraMode { PHOTO, VIDEO }

class CameraActivity : FragmentActivity() {
    class CameraViewModel : ViewModel() {
        val cameraMode = MutableLiveData<CameraMode>()
        var shouldProcess = false
        val selectedPaths: ArrayList<String>? = ArrayList()

        fun setCameraMode(mode: CameraMode) {
            cameraMode.value = mode
        }
    }

    var viewModel: CameraViewModel? = null
    var progressView: View? = null
    val taskListener = MediaProcessTask.Listener { returnSelectedPaths(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this).get(CameraViewModel::class.java)
        viewModel = vm
        // toBoolean is true only for the text "true", ignoring case, so a missing process extra
        // gives false.
        vm.shouldProcess = intent.getStringExtra("process").toBoolean()
        val modeView = TextView(this)
        progressView = ProgressBar(this).apply { visibility = View.GONE }
        setContentView(column(this, modeView, button(this, getString(R.string.camera_photo), ClickDispatcher(this, 25)),
            button(this, getString(R.string.camera_capture)) { capture() }, button(this, getString(R.string.done_button), ViewClickDispatcher(this, 24)), progressView!!))
        // The observer sets the label for the current mode at once, then again on each change
        // while the activity is started.
        vm.cameraMode.observe(this) { modeView.text = it.name }
        // The mode is set only when the ViewModel has none, so a recreated activity keeps its
        // earlier mode. An unknown or missing mode extra falls back to PHOTO.
        if (vm.cameraMode.value == null) vm.setCameraMode(CameraMode.values().find { it.name == intent.getStringExtra("mode") } ?: CameraMode.PHOTO)
    }

    private fun capture() {
        // nanoTime gives each quick capture its own file name.
        val shot = File(cacheDir, "shot_${System.nanoTime()}.jpg").apply { writeBytes(byteArrayOf()) }
        viewModel?.selectedPaths?.add(shot.path)
    }

    fun returnSelectedPaths(paths: ArrayList<String>) {
        setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_PATHS, paths))
        finish()
    }

    companion object {
        const val EXTRA_PATHS = "paths"
    }
}
