package com.zomato.android.zcommons.refreshAction.data

/** Asks the restaurant page of [resId] to load again. */
class RefreshResPageV2ActionData(val resId: String?)
