/*
 * Title and description pair used as one entry in analysis lists.
 */
package almanac.model

data class AnalyzeData(val title: String? = null, val description: String? = null)
