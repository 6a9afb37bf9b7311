package com.zomato.gamification.handcricket.gameplay

/** A match's score, the last run played and whether the player played it (not the turn's timer). */
data class HCGamePlayMatchState(val score: Int = 0, val lastInput: String? = null, val byUser: Boolean = false)
