// Stand-in for ExoPlayer's WavExtractor, the WAV container reader. There is no ExoPlayer engine here, so it
// reads nothing. a() is the R8 name of its FACTORY: one new WavExtractor.
package com.google.android.exoplayer2.extractor.wav;

import com.google.android.exoplayer2.extractor.Extractor;

public final class WavExtractor implements Extractor {

    public static Extractor[] a() {
        return new Extractor[] {new WavExtractor()};
    }
}
