/*
 * Wraps a list of Explain entries and exposes them as named properties matched on title_en. Every
 * property stays null until parse runs, and parse fills each one through a getData lookup with its
 * own key. Callers must call parse before reading any property.
 */
package com.velviria.almanac.almanac.bean

data class HuangLiExplain(
        private val explain: List<Explain>? = null
) {
    /**
     * Each property below is set only by parse, and it is null when no entry carries the matching
     * title_en.
     */
    var yj: Explain? = null
        private set
    var csxh: Explain? = null
        private set
    var jsxs: Explain? = null
        private set
    var hdhd: Explain? = null
        private set
    var sz: Explain? = null
        private set
    var nywx: Explain? = null
        private set
    var tg: Explain? = null
        private set
    var dz: Explain? = null
        private set
    var ebxx: Explain? = null
        private set
    var pzbj: Explain? = null
        private set
    var jcses: Explain? = null
        private set
    var ts: Explain? = null
        private set
    var wh: Explain? = null
        private set
    var tl: Explain? = null
        private set
    var rl: Explain? = null
        private set
    var ly: Explain? = null
        private set
    var jfj: Explain? = null
        private set
    var scjx: Explain? = null
        private set
    var jgfx: Explain? = null
        private set
    var gyfx: Explain? = null
        private set
    var gyjg: Explain? = null
        private set
    var jxgj: Explain? = null
        private set

    /**
     * Linear scan that returns the first entry whose title_en equals key, so with duplicate keys
     * the earlier entry wins; a null list or no match gives null.
     */
    fun getData(key: String): Explain? {
        explain?.forEach {
            if (key == it.title_en) {
                return it
            }
        }
        return null
    }

    /**
     * Assigns all 22 properties in one pass, each by a separate full scan, so the cost is 22 times
     * the list size.
     */
    fun parse() {
        yj = getData("yj")
        csxh = getData("csxh")
        jsxs = getData("jsxs")
        hdhd = getData("hdhd")
        sz = getData("sz")
        nywx = getData("nywx")
        tg = getData("tg")
        dz = getData("dz")
        ebxx = getData("ebxx")
        pzbj = getData("pzbj")
        jcses = getData("jcses")
        ts = getData("ts")
        wh = getData("wh")
        tl = getData("tl")
        rl = getData("rl")
        ly = getData("ly")
        jfj = getData("jfj")
        scjx = getData("scjx")
        jgfx = getData("jgfx")
        gyfx = getData("gyfx")
        gyjg = getData("gyjg")
        jxgj = getData("jxgj")
    }
}
