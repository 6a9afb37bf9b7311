package com.application.zomato.pro.membership.view

import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.pro.membership.domain.ProMembershipData
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.column

class ProMembershipFragment : CodeFragment({ context ->
    val fragment = this as ProMembershipFragment
    fragment.membershipLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 3))
    PageApi.fetch("pro/membership", ProMembershipData::class.java) { fragment.membershipLD.value = it }
    column(context, fragment.title, fragment.validity)
}) {
    val membershipLD = MutableLiveData<ProMembershipData?>()
    val title by lazy { ZTextView(requireContext()) }
    val validity by lazy { ZTextView(requireContext()) }

    companion object {
        @JvmStatic
        fun onMembershipDataChanged(fragment: ProMembershipFragment, data: ProMembershipData?) {
            fragment.title.text = data?.title
            fragment.validity.text = data?.validity
        }
    }
}
