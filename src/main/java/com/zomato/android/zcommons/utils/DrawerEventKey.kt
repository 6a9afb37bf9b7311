/*
 * A singleton with no members; its single instance is the whole value.
 */
package com.zomato.android.zcommons.utils

object DrawerEventKey
