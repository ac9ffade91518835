package com.velviria.almanac.base.bean.folklore

import java.io.Serializable

/**
 * Holds one nullable list per double-hour, in the order zi to hai that getFolkloreList indexes.
 */
data class FolkloreData(
    // zi 子时
    var zi: MutableList<Folklore>? = null,
    // chou 丑时
    var chou: MutableList<Folklore>? = null,
    // yin 寅时
    var yin: MutableList<Folklore>? = null,
    // mao 卯时
    var mao: MutableList<Folklore>? = null,
    // chen 辰时
    var chen: MutableList<Folklore>? = null,
    // si 巳时
    var si: MutableList<Folklore>? = null,
    // wu 午时
    var wu: MutableList<Folklore>? = null,
    // wei 未时
    var wei: MutableList<Folklore>? = null,
    // shen 申时
    var shen: MutableList<Folklore>? = null,
    // you 酉时
    var you: MutableList<Folklore>? = null,
    // xu 戌时
    var xu: MutableList<Folklore>? = null,
    // hai 亥时
    var hai: MutableList<Folklore>? = null,
) : Serializable {

    /**
     * Maps 0..11 to zi through hai in order, so index 0 gives zi and 11 gives hai. Any other
     * index, including negatives, returns null, as does a slot never set. The returned list is the
     * stored one, so changes to it show in this object.
     */
    fun getFolkloreList(index: Int): MutableList<Folklore>? {
        return when (index) {
            0 -> zi
            1 -> chou
            2 -> yin
            3 -> mao
            4 -> chen
            5 -> si
            6 -> wu
            7 -> wei
            8 -> shen
            9 -> you
            10 -> xu
            11 -> hai
            else -> null
        }
    }

}
