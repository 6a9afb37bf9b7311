package com.zomato.commons.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

fun busLiveData(owner: LifecycleOwner, key: Any) = MutableLiveData<BusEvent>().also { liveData ->
    val listener: (BusEvent) -> Unit = { liveData.value = it }
    AppEventBus.subscribe(key, listener)
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) AppEventBus.unsubscribe(key, listener) })
}
