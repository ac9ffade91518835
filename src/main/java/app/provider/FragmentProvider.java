/*
 * ARouter service contract that builds a Fragment from loosely typed arguments.
 */
package app.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FragmentProvider extends IProvider {

    Fragment createFragment(Object... params);
}
