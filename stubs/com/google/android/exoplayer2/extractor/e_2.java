// Stand-in for an R8 helper of ExoPlayer under the name e_2: a() is the default
// ExtractorsFactory.createExtractors(uri, headers), which ignores the URI and headers.
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class e_2 {
    private e_2() {
    }

    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
