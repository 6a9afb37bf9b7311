package com.zomato.android.zcommons.overlay

class NitroOverlayData
