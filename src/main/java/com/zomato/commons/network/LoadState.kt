package com.zomato.commons.network

/** The loading state of a screen. */
enum class LoadState { LOADING, LOADED }
