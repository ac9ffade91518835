/*
 * Lists five direction kinds as plain enum constants with no data.
 */
package com.velviria.almanac.base.bean

enum class DirectionType{
    Cai,
    Yin,
    Yang,
    Xi,
    Sheng;
}
