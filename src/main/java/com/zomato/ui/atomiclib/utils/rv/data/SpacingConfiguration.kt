package com.zomato.ui.atomiclib.utils.rv.data

/** The spacing an item asks for around itself, in pixels. */
interface SpacingConfiguration {
    val leftSpacing: Int
    val topSpacing: Int
    val rightSpacing: Int
    val bottomSpacing: Int
}
