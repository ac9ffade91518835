package com.velviria.almanac.base.view.dailog;

/**
 * 标记接口。
 */
public interface DialogMarker {
}
