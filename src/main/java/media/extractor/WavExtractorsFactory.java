package media.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.e_2;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

import java.util.Map;

/**
 * Extractors come from WavExtractor; the URI-aware overload passes this factory itself, with the
 * URI and map, to e_2.a.
 */
public final class WavExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return WavExtractor.a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return e_2.a(this, uri, map);
    }

}
