/*
 * Declares AlertActionData as an empty class without fields or methods.
 */
package com.zomato.ui.lib.data.action

class AlertActionData
