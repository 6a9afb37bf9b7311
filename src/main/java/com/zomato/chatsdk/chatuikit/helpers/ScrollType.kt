/*
 * Chooses whether ChatWindow.scrollToBottom jumps to the last row or animates to it.
 */
package com.zomato.chatsdk.chatuikit.helpers

enum class ScrollType { INSTANT, SMOOTH }
