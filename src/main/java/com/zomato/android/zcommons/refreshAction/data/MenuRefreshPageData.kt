/*
 * A marker class with no fields; its type alone carries the meaning.
 */
package com.zomato.android.zcommons.refreshAction.data

class MenuRefreshPageData
