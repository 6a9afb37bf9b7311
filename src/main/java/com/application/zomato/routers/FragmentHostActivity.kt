/*
 * Builds a fragment from the class name and argument bundle carried by the launching intent, and
 * attaches it once. A DialogFragment is shown as a dialog, and any other fragment is added into
 * the window's content view.
 */
package com.application.zomato.routers

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Shows the fragment named by [EXTRA_FRAGMENT] with [EXTRA_ARGS]; a sheet shows as a dialog over it. */
open class FragmentHostActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it.
        if (savedInstanceState != null) return
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
        fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
        if (fragment is DialogFragment) fragment.showNow(supportFragmentManager, null)
        else supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"
        const val EXTRA_ARGS = "args"
    }
}
