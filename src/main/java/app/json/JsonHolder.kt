/*
 * Mutable holder for one nullable JSONObject, starting out null.
 */
package app.json

import org.json.JSONObject

class JsonHolder {
    var json: JSONObject? = null
}
