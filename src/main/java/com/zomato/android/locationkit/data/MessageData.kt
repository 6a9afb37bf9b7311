package com.zomato.android.locationkit.data

class MessageData
