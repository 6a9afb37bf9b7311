/*
 * Home payload with a title, a subtitle and an optional side bar.
 */
package com.application.zomato.tabbed.data

class HomeData(val title: String? = null, val subTitle: String? = null, val sideBar: SideBarResponse? = null)
