package com.zomato.commons.common

/** A value handed on once, as an [Event]. */
class CommonHolder<out T>(content: T) : Event<T>(content)
