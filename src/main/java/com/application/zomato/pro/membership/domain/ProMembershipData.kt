package com.application.zomato.pro.membership.domain

/** The user's Pro membership from the app's API: its title and until when it is valid. */
class ProMembershipData(val title: String?, val validity: String?)
