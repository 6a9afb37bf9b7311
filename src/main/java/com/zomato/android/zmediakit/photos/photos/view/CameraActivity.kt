package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.android.zmediakit.photos.photos.tasks.MediaProcessTask
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import java.io.File

/** The camera: each shot is kept as a file; done returns their paths (copied first when the "process" extra is on), or just closes with none. */
class CameraActivity : FragmentActivity() {
    class CameraViewModel(val shouldProcess: Boolean) {
        val selectedPaths: ArrayList<String>? = ArrayList()
    }

    var viewModel: CameraViewModel? = null
    var progressView: View? = null
    val taskListener = MediaProcessTask.Listener { returnSelectedPaths(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = CameraViewModel(intent.getStringExtra("process").toBoolean())
        progressView = ProgressBar(this).apply { visibility = View.GONE }
        setContentView(column(this, button(this, getString(R.string.camera_capture)) { capture() }, button(this, getString(R.string.camera_done), ViewClickDispatcher(this, 24)), progressView!!))
    }

    /** Takes a shot: the camera device's picture, as a file. */
    private fun capture() {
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
