/*
 * An empty class with no fields or behaviour of its own.
 */
package com.zomato.ui.atomiclib.data.action

class ActionData
