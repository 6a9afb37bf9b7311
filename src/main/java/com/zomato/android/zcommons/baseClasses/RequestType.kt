package com.zomato.android.zcommons.baseClasses

enum class RequestType {
    FIRST_LOAD,
    TAB_REFRESH
}
