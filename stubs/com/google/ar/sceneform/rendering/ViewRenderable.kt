// Stand-in for Sceneform's view renderable: the view it draws ([r]) and the scene's view host it is attached to ([k]).
package com.google.ar.sceneform.rendering

import android.view.View

class ViewRenderable(@JvmField val r: View) {
    /** The host's list of attached views ([f]). */
    class Host {
        @JvmField val f = ArrayList<View>()
    }

    class Attachment(@JvmField val a: Host)

    @JvmField
    var k: Attachment? = null
}
