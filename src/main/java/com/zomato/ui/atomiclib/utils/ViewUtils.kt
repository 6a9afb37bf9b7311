package com.zomato.ui.atomiclib.utils

/** The UI kit's binding helpers under the name the screens use. */
typealias ViewUtils = AtomicViewUtils
