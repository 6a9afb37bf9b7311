// Stand-in for the camera view library's renamed forwarding LiveData (a: its source).
package androidx.camera.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class h_2<T> : MediatorLiveData<T>() {
    @Suppress("UNCHECKED_CAST")
    fun a(source: LiveData<T>) = addSource(source as LiveData<Any?>, SwitchingObserver(this, 0))
}
