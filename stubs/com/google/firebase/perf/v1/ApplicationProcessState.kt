// Stand-in for Firebase Performance's process states a trace belongs to.
package com.google.firebase.perf.v1

/**
 * Lacks APPLICATION_PROCESS_STATE_UNKNOWN.
 */
enum class ApplicationProcessState { FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }
