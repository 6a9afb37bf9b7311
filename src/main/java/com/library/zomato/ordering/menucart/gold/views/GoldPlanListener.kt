/*
 * An interface with no methods declared.
 */
package com.library.zomato.ordering.menucart.gold.views

interface GoldPlanListener
