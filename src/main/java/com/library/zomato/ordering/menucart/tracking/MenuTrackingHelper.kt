/*
 * An empty class with no members or behaviour.
 */
package com.library.zomato.ordering.menucart.tracking

class MenuTrackingHelper
