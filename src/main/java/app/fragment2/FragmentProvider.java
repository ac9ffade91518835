/*
 * Extends the app.provider FragmentProvider contract with an accessor for an androidx Fragment.
 */
package app.fragment2;

import androidx.fragment.app.Fragment;

/**
 * 提供Fragment的接口
 *
 */
public interface FragmentProvider extends app.provider.FragmentProvider{

    Fragment getFragment();
}
