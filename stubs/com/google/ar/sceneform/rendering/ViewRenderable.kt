// Stand-in for Sceneform's view renderable.
package com.google.ar.sceneform.rendering

import android.view.View

class ViewRenderable(@JvmField val r: View) {
    class Host {
        @JvmField val f = ArrayList<View>()
    }

    class Attachment(@JvmField val a: Host)

    @JvmField
    var k: Attachment? = null
}
