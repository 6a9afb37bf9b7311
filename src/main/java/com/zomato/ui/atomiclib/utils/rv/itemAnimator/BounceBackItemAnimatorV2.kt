/*
 * Animates a row whose view holder is replaced. animateChange starts the new view faded out and
 * offset onto the old view's place, then queues the pair. runPendingAnimations moves the queue
 * into changesList as one batch and posts a DispatchRunnable for it on the next animation frame.
 * ChangeOldViewAnimatorListener ends each side through onChangeAnimationEnd. Adds are still faded
 * in by ZBaseItemAnimator, and isRunning stays true until pending, posted and running changes are
 * all gone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.npsreview.view.DispatchRunnable

open class BounceBackItemAnimatorV2 : ZBaseItemAnimator() {
    /**
     * A side's holder is set to null once it finishes, and a change with both sides null is
     * dropped.
     */
    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    private val pendingChanges = ArrayList<ChangeInfo>()
    val changesList = ArrayList<ArrayList<ChangeInfo>>()
    /**
     * Holders whose change animation is running; each is removed as it ends.
     */
    val changeAnimations = ArrayList<RecyclerView.ViewHolder?>()
    val changeAnimDuration: Long
        get() = changeDuration

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // A change within one holder is left to DefaultItemAnimator.
        if (oldHolder === newHolder) return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
        val oldView = oldHolder.itemView
        // These values are read before endAnimation, which may reset them, and then restored, so
        // an interrupted row keeps its place and fade.
        val translationX = oldView.translationX
        val translationY = oldView.translationY
        val alpha = oldView.alpha
        endAnimation(oldHolder)
        oldView.translationX = translationX
        oldView.translationY = translationY
        oldView.alpha = alpha
        endAnimation(newHolder)
        // Offsets the new view back to the old spot, e.g. moving from y 100 to 40 with no old
        // translation gives translationY 60.
        newHolder.itemView.translationX = -(toX - fromX - translationX)
        newHolder.itemView.translationY = -(toY - fromY - translationY)
        newHolder.itemView.alpha = 0f
        pendingChanges += ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY)
        return true
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        if (pendingChanges.isEmpty()) return
        // Copied so that changes recorded after this point start a new batch.
        val changes = ArrayList(pendingChanges)
        pendingChanges.clear()
        changesList += changes
        // The first change's view serves only to post onto the next animation frame.
        val first = changes[0]
        (first.oldHolder ?: first.newHolder)!!.itemView.postOnAnimation(DispatchRunnable(15, changes, this))
    }

    fun onChangeAnimationEnd(holder: RecyclerView.ViewHolder?, oldItem: Boolean) {
        changeAnimations.remove(holder)
        dispatchChangeFinished(holder, oldItem)
        // The last change to end reports that all animations are finished.
        if (!isRunning) dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean =
        super.isRunning() || pendingChanges.isNotEmpty() || changesList.isNotEmpty() || changeAnimations.isNotEmpty()

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        endChanges(pendingChanges, item)
        // Iterates over a copy because emptied batches are removed.
        for (changes in changesList.toList()) {
            endChanges(changes, item)
            if (changes.isEmpty()) changesList.remove(changes)
        }
        super.endAnimation(item)
    }

    /**
     * Finishes every queued and posted side at once, then cancels the property animations still
     * running.
     */
    override fun endAnimations() {
        (pendingChanges + changesList.flatten()).forEach {
            it.oldHolder?.let { holder -> finishNow(holder, true) }
            it.newHolder?.let { holder -> finishNow(holder, false) }
        }
        pendingChanges.clear()
        changesList.clear()
        changeAnimations.toList().forEach { it?.itemView?.animate()?.cancel() }
        super.endAnimations()
    }

    /**
     * Each matched side is finished once, and its holder is then nulled so it is not finished
     * again.
     */
    private fun endChanges(changes: ArrayList<ChangeInfo>, item: RecyclerView.ViewHolder) {
        for (info in changes.toList()) {
            if (info.oldHolder === item) {
                info.oldHolder = null
                finishNow(item, true)
            }
            if (info.newHolder === item) {
                info.newHolder = null
                finishNow(item, false)
            }
            if (info.oldHolder == null && info.newHolder == null) changes.remove(info)
        }
    }

    /**
     * Puts the view back at full alpha and zero offset before reporting that side finished.
     */
    private fun finishNow(holder: RecyclerView.ViewHolder, oldItem: Boolean) {
        holder.itemView.alpha = 1f
        holder.itemView.translationX = 0f
        holder.itemView.translationY = 0f
        dispatchChangeFinished(holder, oldItem)
    }
}
