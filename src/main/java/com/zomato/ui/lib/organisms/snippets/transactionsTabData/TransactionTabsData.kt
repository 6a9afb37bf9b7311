package com.zomato.ui.lib.organisms.snippets.transactionsTabData

/** The tabs of a card's transactions (e.g. received, spent), by title. */
class TransactionTabsData(val tabs: List<String>?)
