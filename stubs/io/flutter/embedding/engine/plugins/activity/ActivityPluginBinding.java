// Stand-in for Flutter's ActivityPluginBinding: the activity a plugin works in.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
