package unnamed

/** The home tab list, which takes the recommendations of [HomeRecommendView]. */
interface HomeRecommendView2 : HomeRecommendView
