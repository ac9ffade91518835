/*
 * Declares an empty final class with no fields or methods.
 */
package com.velviria.almanac.note.fragment;

public final class NoteFragmentPlaceholder {
}
