/*
 * Carries one day's fortune reading; number is its only non-null, mutable field.
 */
package app.model

data class YunshiBeanItem(val analysis: String?, val bad: String?, val body: String?, val color: String?, val complex: String?, val date: Long?, val day: String?, val dress: String?, val food: String?, val good: String?, val love: String?, val money: String?, val number: MutableList<String>, val work: String?)
