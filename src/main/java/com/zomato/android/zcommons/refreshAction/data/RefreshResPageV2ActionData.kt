/*
 * Carries a nullable resId for a page refresh action.
 */
package com.zomato.android.zcommons.refreshAction.data

class RefreshResPageV2ActionData(val resId: String?)
