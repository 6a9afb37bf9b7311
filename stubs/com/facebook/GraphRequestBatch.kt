// Stands in for the Facebook SDK's GraphRequestBatch: its renamed nested callbacks a_2 and c_2.
package com.facebook

class GraphRequestBatch {
    interface a_2

    interface c_2 : a_2 {
        fun b()
    }
}
