package unnamed

class ReportAction private constructor(val text: String) {
    companion object LabelFactory {
        fun createFifth(): ReportAction {
            return ReportAction(StringDecoder.decode("GQ=="))
        }
        fun createSixth(): ReportAction {
            return ReportAction(StringDecoder.decode("GA=="))
        }
        fun createFourth(): ReportAction {
            return ReportAction(StringDecoder.decode("Hw=="))
        }
        fun createFirst(): ReportAction {
            return ReportAction(StringDecoder.decode("HQ=="))
        }
        fun createEmpty(): ReportAction {
            return ReportAction("")
        }
        fun createSecond(): ReportAction {
            return ReportAction(StringDecoder.decode("HA=="))
        }
        // The detail page's actions and set-success scenes, by their order among the labels
        fun like() = createSecond()
        fun view() = createFourth()
        fun setWallpaper() = createThird()
        fun download() = createSixth()
        fun forSceneCode0() = createFirst()
        fun forSceneCode1() = createSecond()
        fun forSceneCode3() = createThird()
        fun forSceneCode7() = createFourth()
        fun forSceneCode8() = createFifth()
        fun forOtherScene() = createSixth()
        fun createThird(): ReportAction {
            return ReportAction(StringDecoder.decode("Hg=="))
        }
    }
}
