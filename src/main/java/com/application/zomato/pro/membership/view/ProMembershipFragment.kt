/*
 * Fetches the pro/membership page and shows its title and validity in a single text view. The
 * fetched data passes through membershipLD to an ObserverDispatcher watching on the view
 * lifecycle.
 */
package com.application.zomato.pro.membership.view

import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.pro.membership.domain.ProMembershipData
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment

class ProMembershipFragment : CodeFragment({
    with(this as ProMembershipFragment) {
        membershipLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))
        PageApi.fetch("pro/membership", ProMembershipData::class.java) { membershipLD.value = it }
        // The title view is the fragment's whole content.
        title
    }
}) {
    val membershipLD = MutableLiveData<ProMembershipData?>()
    // Created lazily on first access, which needs the fragment to be attached for requireContext.
    val title by lazy { ZTextView(requireContext()) }

    companion object {
        @JvmStatic
        fun onMembershipDataChanged(fragment: ProMembershipFragment, data: ProMembershipData?) {
            // Joins only the non-null parts with " · ": title "Pro" with no validity shows just
            // "Pro", and both null give empty text.
            fragment.title.text = listOfNotNull(data?.title, data?.validity).joinToString(" · ")
        }
    }
}
