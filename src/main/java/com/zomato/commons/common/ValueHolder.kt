package com.zomato.commons.common

/** A value handed on through a LiveData, each time anew even when equal. */
class ValueHolder<T>(val value: T)
