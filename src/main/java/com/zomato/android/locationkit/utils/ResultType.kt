package com.zomato.android.locationkit.utils

/** What the location search hands back. */
class ResultType
