/*
 * fetchData is the only thing that starts the request. Each call posts the loaded title, or null
 * on failure, replacing any earlier value.
 */
package com.application.zomato.user.profile.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.PageApi

/** The user's profile summary from the API (null while it could not be loaded). */
class ProfileViewModel : ViewModel() {
    val summaryLiveData = MutableLiveData<String?>()

    fun fetchData() = PageApi.fetch("v2/user/profile", PageApi.TitledPage::class.java) { summaryLiveData.value = it?.title }
}
