// Stand-in for ExoPlayer's Extractor, which reads a media container. The stand-in reads nothing.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
