/*
 * Declares an empty class with no members or behavior.
 */
package oms.mmc.repository.dto.model

class ModelPlaceholder {
}
