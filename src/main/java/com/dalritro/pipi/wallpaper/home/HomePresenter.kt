package com.dalritro.pipi.wallpaper.home

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.HomeItemBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean
import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.AppStateManager
import unnamed.BaseEventAction
import unnamed.BaseListener
import unnamed.CategoryListView
import unnamed.CategoryLoadListener
import unnamed.CategoryView
import unnamed.CollectionView
import unnamed.DayRecommendView
import unnamed.FeedbackView
import unnamed.FollowStateView
import unnamed.GravityListListener
import unnamed.HomeRecommendView
import unnamed.HomeView
import unnamed.LandingDataListener
import unnamed.LandingView
import unnamed.MagicListView
import unnamed.MagicMakeContract
import unnamed.PopularRecommendView
import unnamed.ResultCallback3
import unnamed.SearchResultView
import unnamed.StringDecoder
import unnamed.TagGroupView
import unnamed.ThemeDetailView
import unnamed.ThemeListView
import unnamed.TopicContract
import unnamed.UserInfoView
import unnamed.WallPaperListView
import unnamed.WallPaperLoadCallback

class HomePresenter(var view: BaseListener? = null) {

	var topicView: TopicContract? = null
	var tagView: TagGroupView? = null
	var popularView: PopularRecommendView? = null
	var magicView: MagicListView? = null
	var dayListView: HomeView? = null
	var userInfoView: UserInfoView? = null
	var categoryView: CategoryListView? = null
	var wallpaperView: WallPaperLoadCallback? = null
	var collectionView: CollectionView? = null
	var gravityView: GravityListListener? = null
	var dayRecommendView: DayRecommendView? = null
	var themeView: ThemeListView? = null
	var landingView: LandingView? = null
	var landingListView: LandingDataListener? = null
	var magicDetailView: MagicMakeContract? = null
	var themeListView: ThemeDetailView? = null
	var searchView: SearchResultView? = null

	/**列表数据转换**/
	// 把首页条目的类型映射成壁纸的展示类型，并记下所在页码
	private fun convertHomeItems(list: ArrayList<HomeItemBean>, pageNo: Int): ArrayList<WallPaperBean> {
		val result = ArrayList<WallPaperBean>()
		for (item in list) {
			val data = item.data
			data?.pageNo = pageNo
			if (data == null) {
				continue
			}
			when (item.type) {
				0 -> data.type = 0
				1 -> data.type = 5
				2 -> data.type = 6
				3 -> data.type = 8
				6 -> data.type = 11
				10 -> data.type = 12
			}
			result.add(data)
		}
		return result
	}

	// 按数据类型解析成对应的实体，解析失败或类型未知时返回 null
	private fun parseBean(json: JSONObject): BaseBean? {
		val type = json.optInt(StringDecoder.decode(""))
		val content = json.toString()
		try {
			when (type) {
				0, 1 -> return GsonUtils.fromJson(content, WallPaperBean::class.java)
				2 -> return GsonUtils.fromJson(content, GravityBean::class.java)
				3 -> return GsonUtils.fromJson(content, MagicBean::class.java)
				4 -> return GsonUtils.fromJson(content, LandingBean::class.java)
				6 -> return GsonUtils.fromJson(content, TouchWallpaperBean::class.java)
				7 -> return GsonUtils.fromJson(content, AvatarBean::class.java)
			}
		} catch (e: Exception) {
			Tag.logD(StringDecoder.decode("") + e.message)
		}
		return null
	}

	fun loadGravityList(page: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), 21)
		AnalyticsReporter().requestGravityList(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				gravityView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<GravityBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(GravityBean::class.java)
					)
				}
				gravityView?.onGravityListChanged(list ?: ArrayList())
			}
		})
	}

	fun loadWallPapersByText(page: Int, text: String, type: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), 22)
		param.put(StringDecoder.decode(""), text)
		param.put(StringDecoder.decode(""), type)
		AnalyticsReporter().requestWallPapersByText(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				wallpaperView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				wallpaperView?.onWallPapersLoaded(list ?: ArrayList())
			}
		})
	}

	fun loadMagicDetail() {
		AnalyticsReporter().requestMagicDetail(object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				magicDetailView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val bean = json?.let {
					GsonUtils.fromJson(it.optString(StringDecoder.decode("")), MagicBean::class.java)
				}
				magicDetailView?.bindBean(bean)
			}
		})
	}

	fun bindMagicDetailView(listener: MagicMakeContract) {
		magicDetailView = listener
	}

	fun loadDayList(page: Int, size: Int = 10) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), size)
		param.put(StringDecoder.decode(""), 0)
		AnalyticsReporter().requestDayList(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				dayListView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				dayListView?.onDataLoaded(list ?: ArrayList())
			}
		})
	}

	fun attachDayListView(listener: HomeView?) {
		dayListView = listener
	}

	fun attachTagView(listener: TagGroupView?) {
		tagView = listener
	}

	fun loadDayRecommend(callback: ResultCallback3<HomeDayRecommendInfo>) {
		AnalyticsReporter().requestDayRecommend(object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				callback.onFailure()
			}

			override fun onSuccess(json: JSONObject?) {
				val bean = json?.let {
					GsonUtils.fromJson(it.optString(StringDecoder.decode("")), HomeDayRecommendInfo::class.java)
				}
				callback.onSuccess(bean)
			}
		})
	}

	fun bindLandingView(listener: LandingView) {
		landingView = listener
	}

	@Throws(JSONException::class)
	fun submitOperation(id: Int, operation: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), id)
		param.put(StringDecoder.decode(""), operation)
		AnalyticsReporter().requestOperation(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				view?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				(view as FeedbackView).onSubmitSuccess()
			}
		})
	}

	fun attachCollectionView(listener: CollectionView?) {
		collectionView = listener
	}

	fun loadLandingList(page: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), 10)
		AnalyticsReporter().requestLandingList(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				landingListView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<LandingBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(LandingBean::class.java)
					)
				}
				landingListView?.onItemsLoaded(list ?: ArrayList())
			}
		})
	}

	fun attachGravityView(listener: GravityListListener?) {
		gravityView = listener
	}

	fun bindPopularView(listener: PopularRecommendView) {
		popularView = listener
	}

	fun loadMixedList(
		page: Int,
		size: Int = 20,
		type: String,
		code: String,
		onFail: () -> Unit,
		onResult: (ArrayList<BaseBean>) -> Unit
	) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), size)
		param.put(StringDecoder.decode(""), type)
		param.put(StringDecoder.decode(""), code)
		AnalyticsReporter().requestMixedList(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				onFail()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = try {
					parseBaseBeanList(json)
				} catch (e: Exception) {
					onFail()
					return
				}
				onResult(list)
			}
		})
	}

	fun withCategoryView(listener: CategoryListView): HomePresenter {
		categoryView = listener
		return this
	}

	fun postSuggest(content: String, type: Int = 0) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), content)
		param.put(StringDecoder.decode(""), type)
		AnalyticsReporter().postSuggest(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				view?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				if (view is FeedbackView) {
					postToMain {
						(view as? FeedbackView)?.onSubmitSuccess()
					}
				}
			}
		})
	}

	fun postRecommendInfo4HomeHeader() {
		AnalyticsReporter().requestRecommendInfo(object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				view?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val info = json?.let {
					GsonUtils.fromJson(it.optString(StringDecoder.decode("")), HomeDayRecommendInfo::class.java)
				}
				if (view is HomeRecommendView) {
					postToMain {
						(view as? HomeRecommendView)?.onRecommendInfo(info)
					}
				}
			}
		})
	}

	fun loadCategories(type: Int = 0) {
		AnalyticsReporter().requestCategories(type, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				(view as? CategoryLoadListener)?.onLoadMoreError(-1) ?: view?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<CategoryBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(CategoryBean::class.java)
					)
				}
				if (view is CategoryView) {
					(view as CategoryView).onCategoryList(list ?: ArrayList())
				}
			}
		})
	}

	fun loadUserInfo() {
		AnalyticsReporter().requestUserInfo(object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				userInfoView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val bean = json?.let {
					GsonUtils.fromJson(it.optString(StringDecoder.decode("")), UserInfoBean::class.java)
				}
				if (bean != null) {
					userInfoView?.showUserInfo(bean)
				} else {
					userInfoView?.onRequestFailed()
				}
			}
		})
	}

	fun bindUserInfoView(listener: UserInfoView) {
		userInfoView = listener
	}

	fun attachWallpaperView(listener: WallPaperLoadCallback?) {
		wallpaperView = listener
	}

	fun loadCategoryList(type: Int = 0) {
		AnalyticsReporter().requestCategoryList(type, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				(categoryView ?: view)?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<CategoryBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(CategoryBean::class.java)
					)
				}
				categoryView?.onCategories(list ?: ArrayList()) ?: (view as? CategoryView)?.onCategoryList(list ?: ArrayList())
			}
		})
	}

	fun attachThemeListView(listener: ThemeDetailView?) {
		themeListView = listener
	}

	@Throws(JSONException::class)
	fun loadTagGroups(type: Int = 0) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), type)
		AnalyticsReporter().requestTagGroups(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				tagView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<TagGroupBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(TagGroupBean::class.java)
					)
				}
				tagView?.onTagGroups(list ?: ArrayList())
			}
		})
	}

	fun loadCollectionList() {
		AnalyticsReporter().requestCollectionList(object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				collectionView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				collectionView?.onCollectionList(list ?: ArrayList())
			}
		})
	}

	fun bindGravityView(listener: GravityListListener) {
		gravityView = listener
	}

	fun attachThemeView(listener: ThemeListView?) {
		themeView = listener
	}

	fun attachSearchView(listener: SearchResultView?) {
		searchView = listener
	}

	fun loadWallPapers(page: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), 22)
		AnalyticsReporter().requestWallPapers(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				wallpaperView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				Tag.logI(StringDecoder.decode("") + json)
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				wallpaperView?.onWallPapersLoaded(list ?: ArrayList())
			}
		})
	}

	fun loadDayRecommendList(id: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), id)
		AnalyticsReporter().requestDayRecommendList(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				dayRecommendView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val bean = json?.let {
					GsonUtils.fromJson(it.optString(StringDecoder.decode("")), DayRecommendListBean::class.java)
				}
				if (bean != null) {
					dayRecommendView?.onDayRecommendLoaded(bean)
				} else {
					dayRecommendView?.onRequestFailed()
				}
			}
		})
	}

	fun loadPagedWallPapers(page: Int, size: Int = 20) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), size)
		param.put(StringDecoder.decode(""), 0)
		AnalyticsReporter().requestPagedWallPapers(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				view?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				if (list != null) {
					(view as WallPaperListView).onDataLoaded(list)
				}
			}
		})
	}

	fun loadDailyWallPapers(page: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), 22)
		AnalyticsReporter().requestDailyWallPapers(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				wallpaperView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				Tag.logI(StringDecoder.decode("") + json)
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				wallpaperView?.onWallPapersLoaded(list ?: ArrayList())
			}
		})
	}

	// 逐条解析混合类型的列表数据，跳过无法识别的条目
	@Throws(Exception::class)
	fun parseBaseBeanList(json: JSONObject?): ArrayList<BaseBean> {
		val list = ArrayList<BaseBean>()
		if (json == null) {
			return list
		}
		try {
			val array = json.optJSONArray(StringDecoder.decode(""))
			Tag.logD(StringDecoder.decode("") + array)
			val length = array!!.length()
			for (index in 0 until length) {
				val bean = parseBean(array.get(index) as JSONObject)
				if (bean != null) {
					list.add(bean)
				}
			}
			return list
		} catch (e: Exception) {
			throw Exception(StringDecoder.decode(""), e)
		}
	}

	fun loadPopularRecommend() {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), 0)
		AnalyticsReporter().requestPopularRecommend(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				popularView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val bean = json?.let {
					GsonUtils.fromJson(it.optString(StringDecoder.decode("")), PopularRecommendBean::class.java)
				}
				if (bean != null) {
					popularView?.onDataLoaded(bean)
				} else {
					popularView?.onRequestFailed()
				}
			}
		})
	}

	fun attachTopicView(listener: TopicContract?) {
		topicView = listener
	}

	fun loadMagicList(page: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), 16)
		AnalyticsReporter().requestMagicList(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				magicView?.onListMagicError(-1)
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<MagicBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(MagicBean::class.java)
					)
				}
				magicView?.onListMagic(list ?: ArrayList())
			}
		})
	}

	fun loadTagGroupPage(page: Int, size: Int, type: Int = 0) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), size)
		param.put(StringDecoder.decode(""), type)
		AnalyticsReporter().requestTagGroupPage(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				tagView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<TagGroupBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(TagGroupBean::class.java)
					)
				}
				tagView?.onTagGroupPage(list ?: ArrayList())
			}
		})
	}

	fun bindCollectionView(listener: CollectionView) {
		collectionView = listener
	}

	fun loadSearchList(id: Int, page: Int, size: Int = 10, type: Int = 0, text: String? = "") {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), id)
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), size)
		param.put(StringDecoder.decode(""), type)
		AnalyticsReporter().requestSearchList(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				searchView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				searchView?.onSearchResult(list ?: ArrayList())
			}
		})
	}

	fun loadWallPaperPage(page: Int, size: Int = 10, type: Int = 0) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), size)
		param.put(StringDecoder.decode(""), type)
		AnalyticsReporter().requestWallPaperPage(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				(wallpaperView ?: view)?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				wallpaperView?.onWallPapersLoaded(list ?: ArrayList()) ?: (view as? HomeView)?.onDataLoaded(list ?: ArrayList())
			}
		})
	}

	fun bindMagicView(listener: MagicListView) {
		magicView = listener
	}

	fun loadLandingByCode(code: String, page: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), code)
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), 10)
		AnalyticsReporter().requestLandingByCode(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				landingListView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<LandingBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(LandingBean::class.java)
					)
				}
				landingListView?.onItemsLoaded(list ?: ArrayList())
			}
		})
	}

	fun bindDayRecommendView(listener: DayRecommendView) {
		dayRecommendView = listener
	}

	fun loadDefaultLandingList() {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), StringDecoder.decode(""))
		param.put(StringDecoder.decode(""), 1)
		param.put(StringDecoder.decode(""), 4)
		AnalyticsReporter().requestLandingByCode(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				landingListView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<LandingBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(LandingBean::class.java)
					)
				}
				landingListView?.onItemsLoaded(list ?: ArrayList())
			}
		})
	}

	fun loadHomeList(id: Int, page: Int, size: Int = 10, type: Int = 0, text: String? = "") {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), id)
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), size)
		param.put(StringDecoder.decode(""), type)
		param.put(StringDecoder.decode(""), if (!AppStateManager.isEnabled()) 1 else 0)
		AnalyticsReporter().requestHomeList(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				view?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<HomeItemBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(HomeItemBean::class.java)
					)
				}
				if (view is HomeRecommendView) {
					(view as HomeRecommendView).onHomeList(convertHomeItems(list ?: ArrayList(), page))
				}
			}
		})
	}

	fun loadTopic(id: Int, page: Int, size: Int = 26, type: Int = 0) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), id)
		param.put(StringDecoder.decode(""), size)
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), type)
		AnalyticsReporter().requestTopic(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				topicView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val bean = json?.let {
					GsonUtils.fromJson(it.optString(StringDecoder.decode("")), TopicWallPaperBean::class.java)
				}
				if (bean != null) {
					topicView?.onTopicLoaded(bean)
				} else {
					topicView?.onRequestFailed()
				}
			}
		})
	}

	fun loadWallPapersById(id: Int) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), id)
		AnalyticsReporter().requestWallPapersById(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				wallpaperView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				wallpaperView?.onWallPapersLoaded(list ?: ArrayList())
			}
		})
	}

	fun loadMagicByCode(page: Int, code: String? = "") {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), code)
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), 16)
		param.put(StringDecoder.decode(""), 0)
		AnalyticsReporter().requestMagicByCode(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				magicView?.onListMagicError(-1)
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<MagicBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(MagicBean::class.java)
					)
				}
				magicView?.onListMagic(list ?: ArrayList())
			}
		})
	}

	fun loadThemeList(page: Int, size: Int = 10, type: Int = 0) {
		val param = JSONObject()
		param.put(StringDecoder.decode(""), page)
		param.put(StringDecoder.decode(""), size)
		param.put(StringDecoder.decode(""), type)
		AnalyticsReporter().requestThemeList(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				themeView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(StringDecoder.decode("")),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				themeView?.onThemeList(list ?: ArrayList())
			}
		})
	}

	fun bindLandingListView(listener: LandingDataListener) {
		landingListView = listener
	}

	fun loadLanding() {
		AnalyticsReporter().requestLanding(object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				landingView?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val bean = json?.let {
					GsonUtils.fromJson(it.optString(StringDecoder.decode("")), LandingBean::class.java)
				}
				if (bean != null) {
					landingView?.onLanding(bean)
				} else {
					landingView?.onRequestFailed()
				}
			}
		})
	}

	// ---- 各页面调用的入口 ----

	/** Hands this presenter's results to [listener] as each of the view types it is. */
	fun attachView(listener: Any?): HomePresenter {
		if (view == null && listener is BaseListener) view = listener
		if (listener is TopicContract) topicView = listener
		if (listener is TagGroupView) tagView = listener
		if (listener is PopularRecommendView) popularView = listener
		if (listener is MagicListView) magicView = listener
		if (listener is HomeView) dayListView = listener
		if (listener is UserInfoView) userInfoView = listener
		if (listener is CategoryListView) categoryView = listener
		if (listener is WallPaperLoadCallback) wallpaperView = listener
		if (listener is CollectionView) collectionView = listener
		if (listener is GravityListListener) gravityView = listener
		if (listener is DayRecommendView) dayRecommendView = listener
		if (listener is ThemeListView) themeView = listener
		if (listener is LandingView) landingView = listener
		if (listener is LandingDataListener) landingListView = listener
		if (listener is MagicMakeContract) magicDetailView = listener
		if (listener is ThemeDetailView) themeListView = listener
		if (listener is SearchResultView) searchView = listener
		return this
	}

	fun attach(listener: Any?) = attachView(listener)

	fun bindView(listener: Any?) = attachView(listener)

	fun attachActivity(listener: Any?) = attachView(listener)

	fun loadKeywordWallpapers(id: Int) = loadWallPapersById(id)

	fun loadWallpaperList(page: Int) = loadWallPapers(page)

	/** A page of the attached list: the day list for a [HomeView], else the paged wallpapers. */
	fun loadPage(page: Int, size: Int = 10, type: Int = 0) {
		if (dayListView != null) loadDayList(page, size) else loadWallPaperPage(page, size, type)
	}

	/** The text-lock list, twenty a page. */
	fun loadList(page: Int) = loadWallPaperPage(page, 20)

	fun requestWallpaperList(
		page: Int,
		size: Int,
		type: String,
		code: String,
		onError: () -> Unit,
		onSuccess: (ArrayList<BaseBean>) -> Unit
	) = loadMixedList(page, size, type, code, onError, onSuccess)

	/** Wallpapers of a category that match [keyword], for a [WallPaperListView]. */
	fun requestWallPaperList(page: Int, keyword: String, size: Int, categoryId: Int) {
		val param = JSONObject()
		param.put("page", page)
		param.put("size", size)
		param.put("type", categoryId)
		param.put("keyword", keyword)
		AnalyticsReporter().requestWallPaperPage(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				view?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(BaseEventAction.KEY_DATA),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				(view as? WallPaperListView)?.onDataLoaded(list ?: ArrayList())
			}
		})
	}

	/** The home page's day-recommend section: today's wallpapers. */
	fun loadCollections() {
		val param = JSONObject()
		param.put("page", 1)
		param.put("size", 22)
		AnalyticsReporter().requestDailyWallPapers(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				view?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				val list = json?.let {
					GsonUtils.fromJson<ArrayList<WallPaperBean>>(
						it.optString(BaseEventAction.KEY_DATA),
						GsonUtils.getListType(WallPaperBean::class.java)
					)
				}
				postToMain { (view as? HomeRecommendView)?.showWallPapers(list ?: ArrayList()) }
			}
		})
	}

	/** Follows ([clickType] 1) or unfollows the topic [tagId]; the screen then shows the new state. */
	fun followTag(tagId: Int, clickType: Int) {
		val param = JSONObject()
		param.put("id", tagId)
		param.put("type", clickType)
		AnalyticsReporter().requestFollowTag(param, object : AdCallbacks.AdRequestCallback {
			override fun onFailure(json: JSONObject?) {
				view?.onRequestFailed()
			}

			override fun onSuccess(json: JSONObject?) {
				(view as? FollowStateView)?.updateFollowUi()
			}
		})
	}

	/** The user's picture for a landing wallpaper is saved: load the landing to build on it. */
	fun notifySaved() = loadLanding()
}
