/*
 * Keeps one shared LiveData of the logged-in user for the whole process.
 */
package com.application.zomato.login

import androidx.lifecycle.MutableLiveData

/** The user logged in, once the API accepted a login. */
object LoginStateHolder {
    class User(val name: String? = null)

    val loginLiveData = MutableLiveData<User>()
}
