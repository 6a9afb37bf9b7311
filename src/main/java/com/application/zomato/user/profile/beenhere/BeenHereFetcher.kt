/*
 * Loads the been-here title into the given TextView. On failure it shows a not-loaded message and
 * makes the view clickable so the load can be retried; a later success removes that listener.
 */
package com.application.zomato.user.profile.beenhere

import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.library.zomato.commonskit.PageApi

class BeenHereFetcher(private val view: TextView) {
    private val retryClickListener = ListenerAdapter(this, 2)

    fun retry() = fetch()

    fun fetch() = PageApi.fetch("v2/user/been_here", PageApi.TitledPage::class.java) {
        view.text = it?.title ?: view.context.getString(R.string.page_not_loaded)
        view.setOnClickListener(if (it == null) retryClickListener else null)
    }
}
