// Stand-in for ExoPlayer's MPEG-TS extractor.
package com.google.android.exoplayer2.extractor.ts

import com.google.android.exoplayer2.extractor.e_2

/**
 * Reads nothing here; ExoPlayer's TsExtractor parses MPEG-TS streams.
 */
class TsExtractor : e_2
