/*
 * Declares an empty singleton object with no members.
 */
package com.library.zomato.ordering.utils

object OrderUtils
