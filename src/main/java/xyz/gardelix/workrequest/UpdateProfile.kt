/*
 * Builds a JSON object from a Profile, copying its scalar fields under fixed keys and turning the
 * comma-separated tags and locs strings into JSON arrays through getStringToArray.
 */
package xyz.gardelix.workrequest

import org.json.JSONArray
import org.json.JSONObject
import xyz.gardelix.response.Profile

class UpdateProfile {
    private fun getData(p: Profile): Any {
        val obj = JSONObject()
        obj.put("fname",p.fname)
        obj.put("lname",p.lname)
        obj.put("mobile",p.mobile)
        obj.put("industry",p.industry)
        obj.put("roleT",p.roleT)
        obj.put("expYear",p.expYear)
        obj.put("expMonth",p.expMonth)
        obj.put("salCurrent",p.salCurrent)
        obj.put("salexpected",p.salexpected)
        obj.put("tags",getStringToArray(p.tags))
        obj.put("locs",getStringToArray(p.locs))
        obj.put("bio",p.bio)
        return obj
    }

    /**
     * A null string gives an empty array; text without a comma becomes a one-element array without
     * trimming, while "a, b" splits and trims to ["a","b"].
     */
    fun getStringToArray(string: String?): JSONArray {
        val array = JSONArray()
        if (string != null)
            if (string.contains(",")){
                val list = string.split(",").toTypedArray()
                for( str in list){
                    array.put(str.trim())
                }
            }

            else array.put(string)
        return array
    }

}
