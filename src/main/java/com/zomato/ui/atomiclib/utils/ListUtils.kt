package com.zomato.ui.atomiclib.utils

/** The kit's list helpers, as some of its code names them. */
typealias ListUtils = TextTemplateUtils
