// Stands in for the Facebook SDK's GraphRequestBatch and its renamed callbacks.
package com.facebook

class GraphRequestBatch {
    interface a_2

    interface c_2 : a_2 {
        fun b()
    }
}
