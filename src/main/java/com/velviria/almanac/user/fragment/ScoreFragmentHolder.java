/*
 * Declares a final class with no members or behavior of its own.
 */
package com.velviria.almanac.user.fragment;

public final class ScoreFragmentHolder {

}
