/*
 * Solar-term card holding a title, tag pairs and detail lines, which its methods turn into display
 * text. getIntroString builds one block by combining the outputs of getTagsText and getDetailText.
 */
package com.velviria.almanac.almanac.bean

import com.velviria.almanac.expansion.ListJoiner

data class SolarTermsCards(
    val title: String? = null,
    val tags: List<SolarTermsTag>? = null,
    val detail: List<String>? = null
) {
    /**
     * Tags come first, then details, with a blank line between them only when both are non-empty.
     * For example, one tag T/V and one detail D give "T：V\n\nD", while null lists give an empty
     * string.
     */
    fun getIntroString(): String {
        val formatedSb = StringBuilder()
        val tagsText = getTagsText()
        if (tagsText != null && tagsText.isNotEmpty()) {
            formatedSb.append(tagsText)
        }

        val detailText = getDetailText()
        if (detailText != null && detailText.isNotEmpty()) {
            if (formatedSb.isNotEmpty()) {
                formatedSb.append("\n\n")
            }
            formatedSb.append(detailText)
        }

        return formatedSb.toString()
    }


    /**
     * Returns false only when ListJoiner.isEqual matches the title to the literal "简介".
     */
    fun isChangeEnable(): Boolean {
        return !ListJoiner.isEqual(title, "简介")
    }

    fun getDetailText(): String? {
        return detail?.let { list ->
            buildString {
                list.forEach { text ->
                    if (this.isNotEmpty()) append("\n")
                    append(text)
                }
            }
        }
    }

    fun getTagsText(): String? {
        return tags?.let { tags ->
            buildString {
                tags.forEach { tag ->
                    if (this.isNotEmpty()) append("\n")
                    append("${tag.title}：${tag.value}")
                }
            }
        }
    }
}
