/*
 * Listens for an animator's end and takes no action when it fires.
 */
package com.application.zomato.user.drawer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DrawerAnimationEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }
}
