package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.camera.core.DispatchTask
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** Rows added to the list grow in from nothing, together, on the frame after they are laid out. */
class SqueezeItemAnimator : DefaultItemAnimator() {
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    /** The rows whose growth is running. */
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    /** The batches of added rows waiting for their frame. */
    val additionsList = ArrayList<ArrayList<Any>>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        pendingAdditions.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        if (pendingAdditions.isEmpty()) return
        val additions = ArrayList<Any>(pendingAdditions)
        pendingAdditions.clear()
        additionsList.add(additions)
        pendingItemView(additions).post(DispatchTask(8, additions, this))
    }

    private fun pendingItemView(additions: List<Any>) = (additions.first() as RecyclerView.ViewHolder).itemView

    override fun isRunning() = super.isRunning() || pendingAdditions.isNotEmpty() || addAnimations.isNotEmpty() || additionsList.isNotEmpty()
}
