package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import java.io.Serializable

/** An action that opens [url]. */
class CalvizoDeeplinkActionData(val url: String?) : Serializable
