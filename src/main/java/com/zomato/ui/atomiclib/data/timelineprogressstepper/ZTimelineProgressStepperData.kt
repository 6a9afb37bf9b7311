package com.zomato.ui.atomiclib.data.timelineprogressstepper

/** The steps of a flow and the one ([currentStep], from 0) the user is at. */
class ZTimelineProgressStepperData(val steps: List<String>, val currentStep: Int)
