/*
 * Declares a class of type ImageLoader2 that adds no members of its own.
 */
package oms.mmc.app.eightcharacters.utils

import app.imageload.ImageLoader2

class AdImageHolder : ImageLoader2 {
}
