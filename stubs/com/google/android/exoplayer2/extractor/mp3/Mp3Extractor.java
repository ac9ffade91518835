// Stand-in for ExoPlayer's Mp3Extractor, the MP3 container reader. There is no ExoPlayer engine here, so it
// reads nothing. a() is the R8 name of its FACTORY: one new Mp3Extractor.
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Mp3Extractor implements Extractor {

    public static Extractor[] a() {
        return new Extractor[] {new Mp3Extractor()};
    }
}
