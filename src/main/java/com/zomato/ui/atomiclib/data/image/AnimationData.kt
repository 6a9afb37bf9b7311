package com.zomato.ui.atomiclib.data.image

class AnimationData
