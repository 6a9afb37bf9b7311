// Stands in for the Facebook SDK's renamed upload stream of a request batch: counts the bytes written and tells the batch's progress callbacks on each flush.
package com.facebook

import com.application.zomato.npsreview.view.DispatchRunnable
import java.io.FilterOutputStream
import java.io.OutputStream

class r(out: OutputStream, @JvmField val a: GraphRequestBatch) : FilterOutputStream(out) {
    var written = 0L
        private set

    override fun write(b: Int) {
        out.write(b)
        written++
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
        written += len
    }

    override fun flush() {
        super.flush()
        for (callback in a.callbacks.filterIsInstance<GraphRequestBatch.c_2>()) {
            val report = DispatchRunnable(1, callback, this)
            a.callbackHandler?.post(report) ?: report.run()
        }
    }
}
