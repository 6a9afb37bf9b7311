/*
 * A data-binding Observable for list item view models. Callbacks are kept in a CallbackRegistry,
 * and each notify passes the sender and the property id to every registered callback. Subclasses
 * receive their item through setItem.
 */
package com.zomato.ui.atomiclib.utils.rv

import androidx.databinding.CallbackRegistry
import androidx.databinding.Observable

abstract class ItemViewModel : Observable {
    private val callbacks = CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Unit>(
        object : CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Unit>() {
            override fun onNotifyCallback(callback: Observable.OnPropertyChangedCallback, sender: Observable, arg: Int, arg2: Unit?) =
                callback.onPropertyChanged(sender, arg)
        }
    )

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    fun notifyPropertyChanged(fieldId: Int) = callbacks.notifyCallbacks(this, fieldId, null)

    /**
     * Id 0 is data binding's id for a change to all properties.
     */
    fun notifyChange() = notifyPropertyChanged(0)

    abstract fun setItem(item: Any?)
}
