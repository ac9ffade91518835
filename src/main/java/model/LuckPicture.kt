package model

/**
 * One luck picture on the almanac card: its title, the year label and the image shown.
 */
data class LuckPicture(val title: String, val name: String, val img: Int)
