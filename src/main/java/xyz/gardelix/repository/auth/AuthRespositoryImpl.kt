/*
 * Persists the signed-in user's session. The token and user type go to preference keys, while the
 * profile is written through the DAO and read back as LiveData. saveUserData stores both from one
 * server response.
 */
package xyz.gardelix.repository.auth

import android.arch.lifecycle.LiveData
import xyz.gardelix.di.db.dao.DaoUser
import xyz.gardelix.response.Profile
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.utils.AppPreferenceManager

class AuthRespositoryImpl(private val userDao: DaoUser, private val pref: AppPreferenceManager) : IAuthRepository {

    override fun saveProfile(fname: String, lname: String, mobile: String, bio: String, locs: String, expYear: String, expMonth: String, curentSal: String, expectedSal: String, industryType: String, jobRole: String, tagString: String): Long {
        // The DAO's result is widened with toLong so the interface can return Long.
        return userDao. updateUserData2(fname,  lname,  mobile,  bio,  locs,  expYear,  expMonth,  curentSal,  expectedSal,  industryType,  jobRole,  tagString).toLong()

    }

    override val isProfileUpdated: LiveData<Boolean>
        get() = userDao.isProfileUpdated2()


    override fun saveToken(token: String) {
        pref.saveString("userToken", token)
    }

    override val token: String
        get() = pref.getString("userToken")

    override fun setUserType(type: Int) {
        pref.saveInt("usertype", type)

    }

    override fun getUserType(): Int {
        // Returns 0 when no user type has been saved yet.
        return pref.getInt("usertype",0)
    }

    override fun saveUserData(response: ResponseSimple) {
        // A null profile skips both the user-type update and the DAO write, but the token below is
        // still saved.
        response.profile?.let {profile->
            setUserType(profile.userType)
            userDao.deleteAndInsertUserDAta(profile)
        }
        saveToken(response.token)
    }

    override val userData: LiveData<Profile>
        get() = userDao.getLiveUserData()
}
