// Stand-in for ExoPlayer's WavExtractor, the WAV container reader. There is no ExoPlayer engine here, so it
// reads nothing. FACTORY makes one new WavExtractor.
package com.google.android.exoplayer2.extractor.wav;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class WavExtractor implements Extractor {

    public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new WavExtractor()};
}
