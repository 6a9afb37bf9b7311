package com.zomato.ui.lib.utils

/** A screen that hosts the kit's pages. */
interface HostActivityCallback
