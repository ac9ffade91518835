/*
 * Adds callbacks to FragmentProvider for when a fragment is shown or hidden.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import app.provider.FragmentProvider;

public interface FragmentVisibilityListener extends FragmentProvider {
    void onFragmentShown(Fragment shown);
    void onFragmentHidden(Fragment hidden);
}
