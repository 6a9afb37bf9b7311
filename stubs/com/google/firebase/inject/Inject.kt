// Stand-in for Firebase's component injection: a provider (renamed b_2, get) and a deferred one (a_2) that hands its provider to each handler (a_3, f) once available.
package com.google.firebase.inject

fun interface b_2<T> { fun get(): T }

class a_2<T> {
    fun interface a_3<T> { fun f(provider: b_2<T>) }
    private var provider: b_2<T>? = null
    private val handlers = ArrayList<a_3<T>>()

    fun whenAvailable(handler: a_3<T>) { provider?.let(handler::f) ?: handlers.add(handler) }

    fun provide(value: b_2<T>) { provider = value; handlers.forEach { it.f(value) }; handlers.clear() }
}
