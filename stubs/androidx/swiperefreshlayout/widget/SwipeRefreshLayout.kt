// Stand-in for androidx.swiperefreshlayout's SwipeRefreshLayout, whose refresh listener is renamed f_2 and its onRefresh o2, or kept under its name (the artifact is left out).
package androidx.swiperefreshlayout.widget

import android.content.Context
import android.widget.FrameLayout

class SwipeRefreshLayout(context: Context) : FrameLayout(context) {
    interface f_2 {
        fun o2()
    }

    /** The refresh listener under its own name. */
    interface OnRefreshListener {
        fun onRefresh()
    }

    var isRefreshing = false
    var listener: f_2? = null
        private set

    fun setOnRefreshListener(listener: f_2?) {
        this.listener = listener
    }

    var refreshListener: OnRefreshListener? = null
        private set

    fun setOnRefreshListener(listener: OnRefreshListener) {
        refreshListener = listener
    }
}
