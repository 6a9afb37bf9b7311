/*
 * Step labels and the zero-based index of the current one.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

class ZTimelineProgressStepperData(val steps: List<String>, val currentStep: Int)
