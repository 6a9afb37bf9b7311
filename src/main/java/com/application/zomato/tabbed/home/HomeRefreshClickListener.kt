/*
 * Any click reloads the home data through the HomeViewModel scoped to the given activity, so it
 * shares that activity's instance.
 */
package com.application.zomato.tabbed.home

import android.view.View
import androidx.lifecycle.ViewModelProvider

class HomeRefreshClickListener(val activity: HomeActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) = ViewModelProvider(activity).get(HomeViewModel::class.java).load()
}
