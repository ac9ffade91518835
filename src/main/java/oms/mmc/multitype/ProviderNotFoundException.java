/*
 * Thrown for a list item whose class has no registered provider; the message names that class.
 */
package oms.mmc.multitype;

import androidx.annotation.NonNull;

/**
 * 列表里出现了没有注册Provider的数据类型
 */
public class ProviderNotFoundException extends RuntimeException {

    public ProviderNotFoundException(@NonNull Class<?> clazz) {
        super("Do you have registered the provider for " + clazz.getName() + " class?");
    }
}
