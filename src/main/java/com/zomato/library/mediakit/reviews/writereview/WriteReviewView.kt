package com.zomato.library.mediakit.reviews.writereview

/**
 * Lets this package use the view-package WriteReviewView by its short name.
 */
typealias WriteReviewView = com.zomato.library.mediakit.reviews.writereview.view.WriteReviewView
