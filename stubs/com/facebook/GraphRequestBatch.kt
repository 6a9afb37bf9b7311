// Stands in for the Facebook SDK's GraphRequestBatch: its renamed nested callbacks a_2 and c_2.
package com.facebook

class GraphRequestBatch {
    /** A callback of the batch. */
    interface a_2

    /** A callback told each time the batch's upload progresses. */
    interface c_2 : a_2 {
        fun b()
    }
}
