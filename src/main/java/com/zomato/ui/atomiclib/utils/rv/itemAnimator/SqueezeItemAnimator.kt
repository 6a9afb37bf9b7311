/*
 * Queues change and add animations and starts each kind in batches on a later pass of the view's
 * message loop. A change between two holders hides the new view and is queued.
 * runPendingAnimations records each batch in changesList or additionsList, then posts a
 * SwitchRunnable for changes and a DispatchTask for adds. The change and add listeners end each
 * side, and isRunning counts every queue.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.camera.camera2.internal.SwitchRunnable
import androidx.camera.core.DispatchTask
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class SqueezeItemAnimator : DefaultItemAnimator() {
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Each batch holds its holders typed as Any.
     */
    val additionsList = ArrayList<ArrayList<Any>>()

    class ChangeInfo(val oldHolder: RecyclerView.ViewHolder?, val newHolder: RecyclerView.ViewHolder?)

    private val pendingChanges = ArrayList<ChangeInfo>()
    val changesList = ArrayList<ArrayList<ChangeInfo>>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        // A holder that changes in place is left to DefaultItemAnimator.
        if (oldHolder === newHolder) return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
        newHolder.itemView.alpha = 0f
        pendingChanges += ChangeInfo(oldHolder, newHolder)
        return true
    }

    fun onChangeEnd(holder: RecyclerView.ViewHolder?, oldItem: Boolean) {
        // A null holder is only reported, not looked up.
        holder?.let(changeAnimations::remove)
        dispatchChangeFinished(holder, oldItem)
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Queued as it is, with no change to the view.
        pendingAdditions.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        if (pendingChanges.isNotEmpty()) {
            val changes = ArrayList(pendingChanges)
            pendingChanges.clear()
            // Recorded before posting so that isRunning stays true until the batch ends.
            changesList.add(changes)
            (changes[0].oldHolder ?: changes[0].newHolder)!!.itemView.post(SwitchRunnable(7, changes, this))
        }
        // Changes are posted even when there are no adds.
        if (pendingAdditions.isEmpty()) return
        val additions = ArrayList<Any>(pendingAdditions)
        pendingAdditions.clear()
        additionsList.add(additions)
        pendingItemView(additions).post(DispatchTask(8, additions, this))
    }

    /**
     * The first queued holder's view is used only to post the batch.
     */
    private fun pendingItemView(additions: List<Any>) = (additions.first() as RecyclerView.ViewHolder).itemView

    override fun isRunning() = super.isRunning() || pendingAdditions.isNotEmpty() || addAnimations.isNotEmpty() || additionsList.isNotEmpty() ||
        pendingChanges.isNotEmpty() || changesList.isNotEmpty() || changeAnimations.isNotEmpty()
}
