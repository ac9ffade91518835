/*
 * Function object that always returns the same dialog manager Builder it was built with.
 */
package com.velviria.almanac.main

import oms.mmc.fastdialog.check.BaseMultiDialogManager

internal class BuilderProvider(
    private val builder: BaseMultiDialogManager.Builder
) : () -> BaseMultiDialogManager.Builder {
    override fun invoke(): BaseMultiDialogManager.Builder = builder
}
