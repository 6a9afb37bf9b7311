/*
 * Carries a nullable list of tab title strings from a page response.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

class TransactionTabsData(val tabs: List<String>?)
