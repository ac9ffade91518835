/*
 * Declares FuUtils as a final class with no members.
 */
package oms.mmc.fu.utils;

public final class FuUtils {
}
