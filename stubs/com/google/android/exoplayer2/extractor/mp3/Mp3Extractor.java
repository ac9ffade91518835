// Stand-in for ExoPlayer's Mp3Extractor, the MP3 container reader. There is no ExoPlayer engine here, so it
// reads nothing. FACTORY makes one new Mp3Extractor.
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class Mp3Extractor implements Extractor {

    public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new Mp3Extractor()};
}
