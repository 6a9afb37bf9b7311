/*
 * A member-less interface; implementing it adds no methods to a class.
 */
package com.zomato.ui.atomiclib.data.action

interface ActionItemHandler
