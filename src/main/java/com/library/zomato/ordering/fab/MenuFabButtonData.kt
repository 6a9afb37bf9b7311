/*
 * Declares the empty MenuFabButtonData type that MenuFabV2.Listener receives.
 */
package com.library.zomato.ordering.fab

class MenuFabButtonData
