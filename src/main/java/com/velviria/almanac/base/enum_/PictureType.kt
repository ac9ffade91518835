/*
 * Picture kinds, each with a label and status code 0 to 3.
 */
package com.velviria.almanac.base.enum_

enum class PictureType(val text: String, val status: String) {

    BaiSui("百岁图", "0"),
    ChunNiu("春牛图", "1"),
    DiMu("地母经", "2"),
    Direction("方位图", "3");


}
