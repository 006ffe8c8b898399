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
        fun createThird(): ReportAction {
            return ReportAction(StringDecoder.decode("Hg=="))
        }
    }
}
