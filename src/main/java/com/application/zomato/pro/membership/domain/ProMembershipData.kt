/*
 * Pro membership title and validity text, both optional, from the pro/membership page.
 */
package com.application.zomato.pro.membership.domain

class ProMembershipData(val title: String?, val validity: String?)
