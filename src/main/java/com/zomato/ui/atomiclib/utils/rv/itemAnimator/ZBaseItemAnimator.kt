/*
 * Each added row is set to alpha 0 and queued, and the batch is posted to the main looper when
 * runPendingAnimations runs. animateAddImpl fades a row to full alpha over addDuration and then
 * reports the add finished.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.x
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** The kit's base item animator: rows added to the list fade in together, once the list's pending work has run. */
open class ZBaseItemAnimator : DefaultItemAnimator() {
    private val handler = Handler(Looper.getMainLooper())
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.alpha = 0f
        pendingAdditions += holder
        return true
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        if (pendingAdditions.isEmpty()) return
        // Copied and recorded so that isRunning stays true until the batch ends and later adds
        // start a new batch.
        val additions = ArrayList(pendingAdditions)
        pendingAdditions.clear()
        additionsList += additions
        handler.post(x(9, this, additions))
    }

    fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().alpha(1f).setDuration(addDuration).withEndAction {
            addAnimations.remove(holder)
            dispatchAddFinished(holder)
            // The last animation to end reports that all are finished.
            if (!isRunning) dispatchAnimationsFinished()
        }.start()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // A row ended before its batch ran gets full alpha back and is reported finished at once,
        // so it does not stay invisible.
        if (pendingAdditions.remove(item)) {
            item.itemView.alpha = 1f
            dispatchAddFinished(item)
        }
        super.endAnimation(item)
    }

    override fun isRunning() = super.isRunning() || pendingAdditions.isNotEmpty() || additionsList.isNotEmpty() || addAnimations.isNotEmpty()
}
