// Stands in for the Facebook SDK's renamed upload stream of a request batch: on each flush it tells the batch's progress callbacks.
package com.facebook

import com.application.zomato.npsreview.view.DispatchRunnable
import java.io.FilterOutputStream
import java.io.OutputStream

class r(out: OutputStream, @JvmField val a: GraphRequestBatch) : FilterOutputStream(out) {
    override fun flush() {
        super.flush()
        for (callback in a.callbacks.filterIsInstance<GraphRequestBatch.c_2>()) {
            val report = DispatchRunnable(1, callback, this)
            a.callbackHandler?.post(report) ?: report.run()
        }
    }
}
