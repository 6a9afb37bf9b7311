// Stand-in for SwipeRefreshLayout, whose refresh listener is renamed f_2 (o2) or kept under its own name.
package androidx.swiperefreshlayout.widget

import android.content.Context
import android.widget.FrameLayout

class SwipeRefreshLayout(context: Context) : FrameLayout(context) {
    interface f_2 {
        fun o2()
    }

    interface OnRefreshListener {
        fun onRefresh()
    }

    /**
     * A bare flag; SwipeRefreshLayout's setter also toggles the spinner.
     */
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
