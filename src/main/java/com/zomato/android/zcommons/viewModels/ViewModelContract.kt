package com.zomato.android.zcommons.viewModels

/** Base of the view-model contracts. */
interface ViewModelContract
