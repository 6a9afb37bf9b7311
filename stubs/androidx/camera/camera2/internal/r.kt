// Stand-in for a camera2 internal runnable: kind 6 scrolls to row [c].
package androidx.camera.camera2.internal

import com.zomato.reviewsFeed.feedback.FeedbackFragment

class r(private val kind: Int, private val a: Any?, private val c: Any?) : Runnable {
    override fun run() {
        if (kind == 6) (c as? Int)?.let { (a as FeedbackFragment).recyclerView.scrollToPosition(it) }
    }
}
