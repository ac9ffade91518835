/*
 * Declares an empty final class; it adds no state or behavior.
 */
package com.velviria.almanac.almanac.calravio.view.huangli;

public final class HuangliHelper {
}
