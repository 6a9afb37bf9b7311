package com.zomato.commons.network

enum class LoadState { LOADING, LOADED }
