/*
 * Carries out an action item according to the type of its action data. API actions go out over
 * OkHttp, and their results are delivered on the main thread. Screenshot actions capture a view
 * once it is laid out and share it as a PNG. String data with action type "deeplink" opens through
 * a view intent. Any other data does nothing. The HTTP client and the main-thread handler are
 * created lazily and shared by all calls.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.view.doOnLayout
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

object ActionItemResolver {
    private val client by lazy { OkHttpClient() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    @JvmOverloads
    fun resolve(actionItemData: ActionItemData?, context: Context, flowType: FLOW_TYPE? = null) {
        when (val data = actionItemData?.actionData) {
            is ApiActionDataWithState -> data.apiData?.let { call(it) }
            is ApiCallActionData -> call(data)
            is ScreenshotActionData -> if (data.shouldShare) data.view?.get()?.doOnLayout(::shareScreenshot)
            is String -> if (actionItemData.actionType == "deeplink") {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an
                // activity.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    private fun shareScreenshot(view: View) {
        // Sizes are clamped to at least 1 because createBitmap rejects a zero width or height, so
        // a 0×300 view gives a 1×300 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        (view.parent as? ViewGroup)?.removeView(view)
        val context = view.context
        // Always the same cache file, so each share overwrites the previous one. mkdirs creates
        // the screenshots folder on first use.
        val file = File(context.cacheDir, "screenshots/screenshot.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // getUriForFile throws unless a FileProvider with the authority "<package>.fileprovider"
        // covers this cache path.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null))
    }

    private fun call(data: ApiCallActionData) {
        val listener = data.completionListener
        // The base comes from preferences, with a localhost root as the fallback. HttpUrl.get
        // throws on a malformed stored value.
        val base = HttpUrl.get(BasePreferencesManager.getString(ServiceLocator.API_BASE_URL, null) ?: "http://localhost/")
        // Resolved like a relative link: base path "/v2/" with "cart" gives "/v2/cart", base path
        // "/v2" gives "/cart", and an absolute URL replaces the base.
        val url = base.resolve(data.url.orEmpty())
        // Null when no HTTP URL can be formed, for example with another scheme. The listener then
        // gets a failure with neither response nor request.
        if (url == null) {
            listener?.onFailure(null, null)
            return
        }
        val builder = Request.Builder().url(url)
        // A body makes the request a JSON POST. Without one it stays a GET.
        data.postBody?.let { builder.post(RequestBody.create(MediaType.get("application/json"), it)) }
        val request = builder.build()
        // Called on the caller's thread, before the call is queued.
        listener?.onStarted()
        // enqueue runs on OkHttp's threads, so both callbacks hop to the main thread before
        // touching the listener.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body is read on the network thread. use closes the response even if reading
                // throws, and isSuccessful reads only the status code, which stays available after
                // closing.
                val answer = ApiCallActionResponse(response.use { it.body()?.string() })
                mainHandler.post {
                    // A 2xx code is a success. Any other code gives a failure with the body and
                    // the request.
                    if (response.isSuccessful) listener?.onSuccess(answer) else listener?.onFailure(answer, request)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // I/O errors give a failure with no response body but with the request.
                mainHandler.post { listener?.onFailure(null, request) }
            }
        })
    }
}
