// Stand-in for the Adjust SDK's LogLevel.
package com.adjust.sdk;

/**
 * Only VERBOSE; Adjust's LogLevel has more levels.
 */
public enum LogLevel {
    VERBOSE
}
