/*
 * Declares an empty class; it holds no data or behaviour.
 */
package com.zomato.android.zcommons.baseClasses

class ActivityResult
