/*
 * An empty class with no constructor parameters, fields or methods.
 */
package com.library.zomato.ordering.menucart.gold.data

class GoldPlanResult
