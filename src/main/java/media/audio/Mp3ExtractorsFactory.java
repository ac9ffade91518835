package media.audio;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

/**
 * An {@link ExtractorsFactory} that obtains its extractors from {@link Mp3Extractor}.
 */
public final class Mp3ExtractorsFactory implements ExtractorsFactory {

  @Override
  public final Extractor[] createExtractors() {
    // The extractors come straight from Mp3Extractor.FACTORY; this factory adds or filters none.
    return Mp3Extractor.FACTORY.createExtractors();
  }
}
