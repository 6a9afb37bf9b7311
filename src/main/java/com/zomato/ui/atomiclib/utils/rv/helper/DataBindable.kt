/*
 * Contracts for row views: full binding with data, or partial updates with a payload.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface DataBindable<T> {
    fun setData(data: T?)
}

interface PayloadBindable {
    fun applyPayload(payload: Any)
}
