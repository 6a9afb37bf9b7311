// Stand-in for the Facebook SDK's renamed codeless indexing step.
package com.facebook.appevents.codeless

class c_2 {
    var sentTrees = 0
        private set

    fun b() {
        sentTrees++
    }
}
