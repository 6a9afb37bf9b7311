package com.zomato.android.zcommons.baseClasses

/** Why a page loads. */
enum class RequestType {
    FIRST_LOAD,
    TAB_REFRESH
}
