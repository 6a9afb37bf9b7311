// Stand-in for ExoPlayer's AC-4 audio extractor.
package com.google.android.exoplayer2.extractor.ts

import com.google.android.exoplayer2.extractor.e_2

/**
 * Reads nothing here; ExoPlayer's Ac4Extractor parses AC-4 streams.
 */
class Ac4Extractor : e_2
