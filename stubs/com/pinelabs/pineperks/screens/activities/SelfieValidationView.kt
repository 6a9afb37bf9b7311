// Stand-in for the Pine Perks SDK's selfie check: it takes a selfie through CameraX, shows it, and hands the confirmed one to its listener.
package com.pinelabs.pineperks.screens.activities

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.camera.camera2.internal.compat.c0
import androidx.camera.core.ImageCapture
import java.io.File

class SelfieValidationView(context: Context, private val onConfirmed: (Uri?) -> Unit) : LinearLayout(context) {
    /** Shows the selfie it is given (its uri). */
    class SelfieImage(context: Context) : ImageView(context) {
        var uri: Uri? = null
            private set

        /**
         * Keeps the uri but draws nothing, since super.setImageURI is never called, unlike a plain
         * ImageView.
         */
        override fun setImageURI(uri: Uri?) {
            this.uri = uri
        }
    }

    private val selfie = SelfieImage(context).also(::addView)
    private val confirm = Button(context).apply { text = "Confirm" }.also(::addView)
    private val retake = Button(context).apply { text = "Retake" }.also(::addView)
    private val imageCapture = ImageCapture()
    var captures = 0
        private set

    /** Hears that the selfie was saved, and shows it on the main thread. */
    class CaptureCallback(@JvmField val `this$0`: SelfieValidationView) : ImageCapture.i {
        override fun onImageSaved(results: ImageCapture.k) {
            Handler(Looper.getMainLooper()).post(c0(6, this, results))
        }
    }

    /** Takes a selfie into the app's cache. */
    fun capture() = imageCapture.K(ImageCapture.j(File(context.cacheDir, "selfie.jpg")), { it.run() }, CaptureCallback(this))

    fun confirm(uri: Uri?) = onConfirmed(uri)

    companion object {
        @JvmStatic fun onSelfieCaptured(view: SelfieValidationView) { view.captures++ }
        @JvmStatic fun getSelfieImageView(view: SelfieValidationView) = view.selfie
        @JvmStatic fun getConfirmButton(view: SelfieValidationView) = view.confirm
        @JvmStatic fun getRetakeButton(view: SelfieValidationView) = view.retake
    }
}
