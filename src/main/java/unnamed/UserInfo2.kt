package unnamed

import androidx.annotation.Keep

/** The signed-in account, as the login answers it and as it is kept between launches. */
@Keep
class UserInfo2 {
    /**
     * Null when the answer or the stored copy has no profile.
     */
    var profile: Profile? = null

    @Keep
    class Profile {
        var nickname: String? = null
        var avatarUrl: String? = null
        var name: String? = null
    }
}
