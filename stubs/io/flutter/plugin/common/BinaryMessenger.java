// Stand-in for Flutter's BinaryMessenger, the link to the Dart side. There is no Flutter engine
// here, so nothing is ever sent through it.
package io.flutter.plugin.common;

/**
 * Empty here, where Flutter's declares send and setMessageHandler.
 */
public interface BinaryMessenger {
}
