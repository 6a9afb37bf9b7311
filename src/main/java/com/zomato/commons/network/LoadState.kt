package com.zomato.commons.network

/** The loading state of a screen. */
class LoadState
