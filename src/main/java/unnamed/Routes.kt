package unnamed

object Routes {

    object AppRoutes {
        private const val prefix = "/app/"

        const val natureDetailAdapterHelper = "${prefix}NatureDetailAdapterHelper"
        const val natureTabHelper = "${prefix}NatureTabHelper"
    }

    object NatureRoutes {
        private const val prefix = "/nature/"

        const val natureMineFragment = "${prefix}NatureMineFragment"
        const val natureHomeFragment = "${prefix}NatureHomeFragment"
        const val natureInteractFragment = "${prefix}NatureInteractFragment"
        const val vipActivity = "${prefix}VipActivity"
        const val natureAvatarFragment = "${prefix}NatureAvatarFragment"

    }

}
