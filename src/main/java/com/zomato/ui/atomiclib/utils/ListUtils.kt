/*
 * ListUtils names the same type as TextTemplateUtils; either can be used.
 */
package com.zomato.ui.atomiclib.utils

typealias ListUtils = TextTemplateUtils
