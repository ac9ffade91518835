// Stand-in for Umeng's OnConfigStatusChangedListener: told when a new online configuration is
// fetched. None ever is.
package com.umeng.cconfig.listener;

/**
 * No callbacks here, unlike Umeng's listener.
 */
public interface OnConfigStatusChangedListener {
}
