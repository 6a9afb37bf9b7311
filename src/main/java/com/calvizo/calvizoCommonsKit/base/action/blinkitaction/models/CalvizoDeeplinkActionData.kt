/*
 * Serializable action model carrying one nullable deeplink URL string.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import java.io.Serializable

class CalvizoDeeplinkActionData(val url: String?) : Serializable
