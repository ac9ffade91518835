/*
 * Declares an empty final class with no members or behavior.
 */
package oms.mmc.app.eightcharacters.fragment;

public final class PlaceholderFragmentG {
}
