package com.zomato.chatsdk.chatuikit.helpers

/** How a list scrolls: at once or smoothly. */
enum class ScrollType { INSTANT, SMOOTH }
