/*
 * Cannot be instantiated; its empty companion can carry extension members from other files.
 */
package constants

class ConstantsHolder private constructor(){
    companion object
}
