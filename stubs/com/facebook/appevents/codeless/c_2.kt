// Stand-in for the Facebook SDK's renamed codeless indexing step (b: sends the current screen's tree) and its crash shield (crashshield.a_2).
package com.facebook.appevents.codeless

class c_2 {
    var sentTrees = 0
        private set

    fun b() {
        sentTrees++
    }
}
