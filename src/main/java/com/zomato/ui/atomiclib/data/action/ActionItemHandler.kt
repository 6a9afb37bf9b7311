package com.zomato.ui.atomiclib.data.action

/** Handles the actions of controls. */
interface ActionItemHandler
