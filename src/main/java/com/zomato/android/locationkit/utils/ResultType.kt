/*
 * Declares an empty class; instances carry no data or behaviour.
 */
package com.zomato.android.locationkit.utils

class ResultType
