/*
 * Declares the storage contract that UserViewModel depends on: token and user-type accessors, a
 * combined save from a server response, and profile fields passed as strings with a Long result.
 */
package xyz.gardelix.repository.auth

import android.arch.lifecycle.LiveData
import xyz.gardelix.response.Profile
import xyz.gardelix.response.ResponseSimple

interface IAuthRepository {

    fun setUserType(type:Int)
    fun getUserType():Int
    fun saveUserData(response: ResponseSimple)
    fun saveToken(token:String)
    val token: String
    val userData: LiveData<Profile>
    fun saveProfile(fname:String,  lname:String,  mobile:String,  bio:String,  locs:String, expYear:String,  expMonth:String,  curentSal:String,  expectedSal:String,  industryType:String,  jobRole:String,  tagString:String):Long
    val isProfileUpdated:LiveData<Boolean>
}
