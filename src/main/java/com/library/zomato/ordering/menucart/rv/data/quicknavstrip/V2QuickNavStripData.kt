/*
 * An empty class with no constructor parameters, fields or methods.
 */
package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

class V2QuickNavStripData
