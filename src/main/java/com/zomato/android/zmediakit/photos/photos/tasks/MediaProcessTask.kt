/*
 * Copies each given file into a processed folder under the cache directory on a background thread.
 * It then passes the new paths to the listener on the main thread.
 */
package com.zomato.android.zmediakit.photos.photos.tasks

import android.content.Context
import android.os.AsyncTask
import java.io.File

@Suppress("DEPRECATION")
class MediaProcessTask(private val paths: List<String>?, private val listener: Listener?, context: Context) : AsyncTask<Unit, Unit, ArrayList<String>>() {
    fun interface Listener {
        fun onMediaProcessed(paths: ArrayList<String>)
    }

    private val folder = File(context.cacheDir, "processed").apply { mkdirs() }

    /**
     * Copies overwrite files of the same name, so two inputs both named a.jpg leave a single file.
     * A null list gives an empty result.
     */
    override fun doInBackground(vararg params: Unit?) = ArrayList(paths.orEmpty().map { File(it).copyTo(File(folder, File(it).name), true).path })

    override fun onPostExecute(result: ArrayList<String>) {
        listener?.onMediaProcessed(result)
    }
}
