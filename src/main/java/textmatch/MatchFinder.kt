/*
 * Finds character ranges of a keyword or of http/https URLs in text and returns them as
 * "start,end" strings in one shared list. The fields remember the last input, the results and
 * which kind of search produced them, so an unchanged input with a non-empty result returns the
 * same list object without searching again. Both public methods clear and refill that list, so a
 * list returned earlier changes on the next differing call. Recursive helpers scan the leftover
 * text and add the last stored end to make indices absolute.
 */
package textmatch

import java.util.ArrayList

/**
 * 文本匹配查找器：根据关键字/网址在文本中查找起止位置并缓存。
 */
object MatchFinder {

    private var cachedText: String? = null
    private var cachedPattern: String? = null
    private val matchRanges = ArrayList<String>()
    private var remainingText = ""
    private var cachedFindAll = false

    /** 缓存模式：-1 无缓存，0 关键字，1 网址。 */
    private var cacheMode: Int = -1

    /**
     * In findAll mode each step searches tempText and offsets by the previous end; with pattern
     * "ab" in "abxab", the first match is 0,2, then "xab" gives 1+2, so 3,5.
     */
    private fun findMatches(
        pattern: String?,
        findAll: Boolean,
        tempText: String,
        fullText: String
    ) {
        // A null pattern leaves the list empty.
        if (pattern == null) return
        if (findAll) {
            if (pattern.isNotEmpty() && tempText.indexOf(pattern) != -1) {
                var start = tempText.indexOf(pattern)
                if (matchRanges.size != 0) {
                    val previous = matchRanges[matchRanges.size - 1].split(",")
                    start += previous[1].toInt()
                }
                val end = start + pattern.length
                remainingText = if (end > fullText.length) "" else fullText.substring(end, fullText.length)
                matchRanges.add("$start,$end")
                findMatches(pattern, findAll, remainingText, fullText)
            }
        } else {
            // Only the first occurrence is recorded; if the pattern is absent, indexOf gives -1,
            // so a 2-char pattern stores "-1,1".
            val start = fullText.indexOf(pattern)
            val end = start + pattern.length
            matchRanges.add("$start,$end")
        }
    }

    private fun findUrlMatches(text: String?) {
        if (text.isNullOrEmpty()) return
        if (text.indexOf("https://") == -1 && text.indexOf("http://") == -1) return

        val startIndex = if (text.indexOf("https://") == -1) {
            text.indexOf("http://")
        } else {
            text.indexOf("https://")
        }

        val endIndex = run {
            var foundAt = -1
            var i = 0
            // 可以走到文本末尾，网址位于文本最后时终点为文本长度
            while (i <= text.length) {
                if (startIndex + i == text.length) {
                    foundAt = text.length
                    break
                }
                val char = text[startIndex + i].toString()
                if (char.matches(Regex("[\\u4E00-\\u9FA5]+"))) {
                    foundAt = startIndex + i
                    break
                }
                if (startIndex + i + 1 < text.length &&
                    text[startIndex + i + 1].toString() == " "
                ) {
                    foundAt = startIndex + i + 1
                    break
                }
                i++
            }
            foundAt
        }

        // The recursion scans this leftover, so its indices start at the previous end.
        remainingText = text.substring(endIndex)

        if (matchRanges.size != 0) {
            val range = matchRanges[matchRanges.size - 1].split(",")
            range[0].toInt()
            val rangeEnd = range[1].toInt()
            val absoluteStart = rangeEnd + startIndex
            val absoluteEnd = rangeEnd + endIndex
            matchRanges.add("$absoluteStart,$absoluteEnd")
        } else {
            matchRanges.add("$startIndex,$endIndex")
        }

        if (remainingText.indexOf("https://") != -1 || remainingText.indexOf("http://") != -1) {
            findUrlMatches(remainingText)
        }
    }

    /** 缓存关键字匹配结果，相同条件直接返回。 */
    fun getMatches(
        pattern: String?,
        findAll: Boolean,
        tempText: String,
        fullText: String
    ): ArrayList<String> {
        val cache = cachedText
        // A hit needs the cached text, pattern and findAll flag to equal the current ones.
        if (cache != null && cache == fullText && matchRanges.isNotEmpty()) {
            val cp = cachedPattern
            // The cacheMode check keeps a URL result for the same text from being returned as a
            // keyword result.
            if (cp != null && pattern != null && cp == pattern && cachedFindAll == findAll && cacheMode == 0) {
                return matchRanges
            }
        }
        cacheMode = 0
        cachedText = fullText
        cachedPattern = pattern
        cachedFindAll = findAll
        matchRanges.clear()
        findMatches(pattern, findAll, tempText, fullText)
        remainingText = ""
        return matchRanges
    }

    /** 缓存网址匹配结果，相同文本直接返回。 */
    fun getUrlMatches(text: String): ArrayList<String> {
        val cache = cachedText
        // A text with no URLs leaves the list empty, so it is rescanned on every call.
        if (cache != null && cache == text && matchRanges.isNotEmpty() && cacheMode == 1) {
            return matchRanges
        }
        cacheMode = 1
        cachedText = text
        matchRanges.clear()
        findUrlMatches(text)
        return matchRanges
    }
}
