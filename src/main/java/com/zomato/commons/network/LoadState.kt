/*
 * The four states a screen's data load can be in.
 */
package com.zomato.commons.network

enum class LoadState { LOADING, LOADED, FAILED, INTERNET_NOT_AVBL }
