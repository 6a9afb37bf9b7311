package com.zomato.ui.atomiclib.utils.rv.helper

/** A view that shows the data it is given. */
interface DataBindable<T> {
    fun setData(data: T?)
}

/** A view that takes partial updates of its data. */
interface PayloadBindable {
    fun applyPayload(payload: Any)
}
