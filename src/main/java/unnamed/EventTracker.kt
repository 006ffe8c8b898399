/*
 * Builds statistics properties as flat JSON objects and passes an event id with such an object on
 * to logging. Every builder runs through properties: a positional array fills the level keys in
 * order, and a list of name-value pairs fills keys spelled exactly as the string literals in that
 * list. Each builder call makes a new JSONObject, which a caller such as EventLogger.buildEvent
 * may extend before sending it. Every sender forwards to track, which writes the id and the JSON
 * text as one line through Tag.logIfEnabled under the tag "EventTracker". The only state shared
 * between calls is the LEVEL_KEYS array.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject

/**
 * The app's statistics events. A builder (buildParams, buildEvent, createEvent, ...) makes an event's
 * properties as a JSONObject: the values given by position go under the level keys [LEVEL_KEYS]
 * (logType, logLev1name, logLev2name, ...), the values given by name under that name; null values are
 * left out. A sender (track, trackEvent, report, ...) hands the event name and its properties on to
 * the statistics SDK.
 */
object EventTracker {

    @JvmStatic
    val instance: EventTracker
        get() = this

    @JvmField
    val LEVEL_KEYS = arrayOf("logType", "logLev1name", "logLev2name", "logLev3name", "logLev4name", "logLev5name", "logLev6name", "logLev7name", "logLev8name", "logLev9name", "logLev10name", "logLev11name", "logLev12name", "logLev13name")

    /**
     * Precondition: levels must not be longer than LEVEL_KEYS (14 entries), or LEVEL_KEYS[i]
     * throws ArrayIndexOutOfBoundsException. Every builder here passes at most 13, and event
     * passes none. Nothing outside the fresh object is touched, so separate calls do not share
     * results.
     */
    private fun properties(levels: Array<Any?>, vararg named: Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        // A null level is skipped without moving the ones after it. For example,
        // buildEventData("click", null, "home") gives {"logType":"click","logLev2name":"home"},
        // with no logLev1name. Zero, false and empty strings are not null and are kept.
        // JSONObject.wrap turns maps into JSONObject and collections and arrays into JSONArray.
        // When wrap returns null, put removes the key, so that value is left out as well.
        levels.forEachIndexed { i, value -> if (value != null) json.put(LEVEL_KEYS[i], JSONObject.wrap(value)) }
        // Named pairs are written after the levels and in the order given. A pair whose key is
        // already present replaces the earlier value, so a named key that equals a level key would
        // override that level.
        named.forEach { (key, value) -> if (value != null) json.put(key, JSONObject.wrap(value)) }
        // The caller owns the returned object and may add keys to it before sending, as
        // EventLogger.buildEvent does with "path".
        return json
    }

    /** Sends one event with its properties. */
    @JvmStatic
    fun track(eventId: String, params: JSONObject?) {
        // The line is the id, a space and the JSON text. A null params shows up as "null" in that
        // line. track does nothing else with the event, so every sender below ends in this single
        // logging call. EventReporter2.report and EventLogger.log also call this method directly.
        Tag.logIfEnabled(eventId + " " + params, "EventTracker")
    }

    /**
     * This sender and every other one down to click pass their two arguments to track unchanged.
     * They differ only in name, so for the same id and properties they produce the same line.
     */
    @JvmStatic
    fun onEveNonCtEvent(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun trackEvent(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun report(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun reportEvent(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun reportStatisticsEvent(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun trackBehavior(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun trackUnionKs(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun trackWidgetSwitch(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun logEvent(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun onEvent(eventId: String, params: JSONObject?) = track(eventId, params)

    @JvmStatic
    fun click(eventId: String, params: JSONObject?) = track(eventId, params)

    /**
     * Only logType fills a level key; page, action, operationType and extra go under their own
     * names. For example, build("show", page = "home") gives {"logType":"show","page":"home"}.
     * Java callers have no default values here and must pass all five arguments.
     */
    @JvmStatic
    fun build(
        logType: Any? = null,
        page: Any? = null,
        action: Any? = null,
        operationType: Any? = null,
        extra: Any? = null
    ): JSONObject = properties(
        arrayOf(logType),
            "page" to page,
            "action" to action,
            "operationType" to operationType,
            "extra" to extra
    )

    @JvmStatic
    fun buildEvent(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        logLev4name: Any? = null,
        logLev5name: Any? = null,
        logLev6name: Any? = null,
        logLev7name: Any? = null,
        logLev8name: Any? = null,
        logLev9name: Any? = null,
        logLev10name: Any? = null,
        logLev11name: Any? = null,
        logLev12name: Any? = null,
        pageId: Any? = null,
        itemModule: Any? = null,
        itemId: Any? = null,
        actionId: Any? = null,
        cardId: Any? = null,
        action: Any? = null,
        contentId: Any? = null,
        contentTitle: Any? = null,
        eventType: Any? = null,
        eventValue: Any? = null,
        themeId: Any? = null,
        currentPage: Any? = null,
        module: Any? = null,
        subModule: Any? = null,
        block: Any? = null,
        widgetId: Any? = null,
        widgetCode: Any? = null,
        targetId: Any? = null,
        tip: Any? = null,
        virtualItemId: Any? = null,
        type: Any? = null,
        page: Any? = null,
        unlockWay: Any? = null,
        actionName: Any? = null,
        category: Any? = null,
        target: Any? = null,
        clickCount: Any? = null,
        contentName: Any? = null,
        contentType: Any? = null,
        source: Any? = null,
        pageName: Any? = null,
        pageType: Any? = null,
        elementName: Any? = null,
        productName: Any? = null,
        payType: Any? = null,
        fromPage: Any? = null,
        eventName: Any? = null,
        wallpaperId: Any? = null,
        info: Any? = null,
        vipFlag: Any? = null,
        title: Any? = null,
        insertRatio: Any? = null,
        partName: Any? = null,
        ext2: Any? = null,
        resourceId: Any? = null,
        placeName: Any? = null,
        sex: Any? = null,
        vipExperId: Any? = null,
        categoryName: Any? = null,
        value: Any? = null,
        activity_pos: Any? = null,
        segment_pos: Any? = null,
        object_status: Any? = null,
        actionType: Any? = null,
        fromSource: Any? = null,
        refObjectId: Any? = null,
        behaviorType: Any? = null,
        fromObjectId: Any? = null,
        objectId: Any? = null,
        label: Any? = null,
        upPageId: Any? = null,
        downPageId: Any? = null,
        pageCode: Any? = null,
        pageContent: Any? = null,
        pageCode2: Any? = null,
        elementType: Any? = null,
        sourcePage: Any? = null,
        photoNum: Any? = null,
        photoNumArr: Any? = null,
        styleRatio: Any? = null,
        template: Any? = null,
        nanoPropertiesJson: Any? = null,
        amount: Any? = null,
        from: Any? = null,
        widgetDetail: Any? = null,
        originCode: Any? = null,
        configJson: Any? = null,
        item_name: Any? = null,
        item_category: Any? = null,
        current_type: Any? = null,
        app_name: Any? = null,
        app_name_new: Any? = null,
        app_name_pickture: Any? = null,
        widget_type: Any? = null,
        icon_shape: Any? = null,
        icon_num: Any? = null,
        params: Any? = null,
        key5: Any? = null,
        lastId: Any? = null,
        element: Any? = null,
        content: Any? = null,
        cg: Any? = null,
        ml: Any? = null,
        typeValue: Any? = null,
        identity: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name, logLev4name, logLev5name, logLev6name, logLev7name, logLev8name, logLev9name, logLev10name, logLev11name, logLev12name),
            "pageId" to pageId,
            "itemModule" to itemModule,
            "itemId" to itemId,
            "actionId" to actionId,
            "cardId" to cardId,
            "action" to action,
            "contentId" to contentId,
            "contentTitle" to contentTitle,
            "eventType" to eventType,
            "eventValue" to eventValue,
            "themeId" to themeId,
            "currentPage" to currentPage,
            "module" to module,
            "subModule" to subModule,
            "block" to block,
            "widgetId" to widgetId,
            "widgetCode" to widgetCode,
            "targetId" to targetId,
            "tip" to tip,
            "virtualItemId" to virtualItemId,
            "type" to type,
            "page" to page,
            "unlockWay" to unlockWay,
            "actionName" to actionName,
            "category" to category,
            "target" to target,
            "clickCount" to clickCount,
            "contentName" to contentName,
            "contentType" to contentType,
            "source" to source,
            "pageName" to pageName,
            "pageType" to pageType,
            "elementName" to elementName,
            "productName" to productName,
            "payType" to payType,
            "fromPage" to fromPage,
            "eventName" to eventName,
            "wallpaperId" to wallpaperId,
            "info" to info,
            "vipFlag" to vipFlag,
            "title" to title,
            "insertRatio" to insertRatio,
            "partName" to partName,
            "ext2" to ext2,
            "resourceId" to resourceId,
            "placeName" to placeName,
            "sex" to sex,
            "vipExperId" to vipExperId,
            "categoryName" to categoryName,
            "value" to value,
            "activity_pos" to activity_pos,
            "segment_pos" to segment_pos,
            "object_status" to object_status,
            "actionType" to actionType,
            "fromSource" to fromSource,
            "refObjectId" to refObjectId,
            "behaviorType" to behaviorType,
            "fromObjectId" to fromObjectId,
            "objectId" to objectId,
            "label" to label,
            "upPageId" to upPageId,
            "downPageId" to downPageId,
            "pageCode" to pageCode,
            "pageContent" to pageContent,
            "pageCode2" to pageCode2,
            "elementType" to elementType,
            "sourcePage" to sourcePage,
            "photoNum" to photoNum,
            "photoNumArr" to photoNumArr,
            "styleRatio" to styleRatio,
            "template" to template,
            "nanoPropertiesJson" to nanoPropertiesJson,
            "amount" to amount,
            "from" to from,
            "widgetDetail" to widgetDetail,
            "originCode" to originCode,
            "configJson" to configJson,
            "item_name" to item_name,
            "item_category" to item_category,
            "current_type" to current_type,
            "app_name" to app_name,
            "app_name_new" to app_name_new,
            "app_name_pickture" to app_name_pickture,
            "widget_type" to widget_type,
            "icon_shape" to icon_shape,
            "icon_num" to icon_num,
            "params" to params,
            "key5" to key5,
            "lastId" to lastId,
            "element" to element,
            "content" to content,
            "cg" to cg,
            "ml" to ml,
            "typeValue" to typeValue,
            "identity" to identity
    )

    /**
     * Builds levels only, up to logLev3name. createEventData and obtainValue take the same four
     * arguments and produce the same keys and values. For example, buildEventData("a", "b") and
     * obtainValue("a", "b") both give {"logType":"a","logLev1name":"b"}.
     */
    @JvmStatic
    fun buildEventData(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name)
    )

    /**
     * Four levels plus contentId, fromPage and actionResult. No other builder here writes
     * actionResult, so events that need it must be built through this method.
     */
    @JvmStatic
    fun buildEventJson(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        contentId: Any? = null,
        fromPage: Any? = null,
        actionResult: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name),
            "contentId" to contentId,
            "fromPage" to fromPage,
            "actionResult" to actionResult
    )

    /**
     * Eight levels (logType to logLev7name), then named keys. The keys parent_widget_code,
     * widget_code and widget_type are in snake case, while several other builders write
     * widgetCode. JSON keys are compared by exact spelling, so the two forms arrive as different
     * properties.
     */
    @JvmStatic
    fun buildEventParams(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        logLev4name: Any? = null,
        logLev5name: Any? = null,
        logLev6name: Any? = null,
        logLev7name: Any? = null,
        fromPage: Any? = null,
        extraInfo: Any? = null,
        action: Any? = null,
        payType: Any? = null,
        actionType: Any? = null,
        execId: Any? = null,
        appInfo: Any? = null,
        categoryName: Any? = null,
        userSex: Any? = null,
        parent_widget_code: Any? = null,
        widget_code: Any? = null,
        widget_type: Any? = null,
        obj1: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name, logLev4name, logLev5name, logLev6name, logLev7name),
            "fromPage" to fromPage,
            "extraInfo" to extraInfo,
            "action" to action,
            "payType" to payType,
            "actionType" to actionType,
            "execId" to execId,
            "appInfo" to appInfo,
            "categoryName" to categoryName,
            "userSex" to userSex,
            "parent_widget_code" to parent_widget_code,
            "widget_code" to widget_code,
            "widget_type" to widget_type,
            "obj1" to obj1
    )

    /**
     * Eleven levels (logType to logLev10name), then more than a hundred named keys, including
     * object_ and 错 exactly as written. Keys that differ only in case or underscore are separate
     * entries: moduleId and ModuleID, pageName and page_name, wallpaperId and wallpaper_id.
     * Renaming a parameter does not change its key, because the key is the string literal in the
     * pair list.
     */
    @JvmStatic
    fun buildParams(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        logLev4name: Any? = null,
        logLev5name: Any? = null,
        logLev6name: Any? = null,
        logLev7name: Any? = null,
        logLev8name: Any? = null,
        logLev9name: Any? = null,
        logLev10name: Any? = null,
        action: Any? = null,
        channelType: Any? = null,
        type: Any? = null,
        pageId: Any? = null,
        positionId: Any? = null,
        scene: Any? = null,
        contentId: Any? = null,
        actionType: Any? = null,
        beanType: Any? = null,
        pageName: Any? = null,
        moduleName: Any? = null,
        buttonName: Any? = null,
        wallpaperId: Any? = null,
        page: Any? = null,
        position: Any? = null,
        object_: Any? = null,
        execId: Any? = null,
        event_info2: Any? = null,
        source: Any? = null,
        objectId: Any? = null,
        vipType: Any? = null,
        sliderAction: Any? = null,
        pageInfo: Any? = null,
        actionId: Any? = null,
        pageDesc: Any? = null,
        layer: Any? = null,
        actionName: Any? = null,
        pageEcpm: Any? = null,
        pageCode: Any? = null,
        moduleId: Any? = null,
        recordSource: Any? = null,
        widgetCode: Any? = null,
        eventName: Any? = null,
        eventType: Any? = null,
        eventFrom: Any? = null,
        propertyTags: Any? = null,
        wallpaperCode: Any? = null,
        pageTitle: Any? = null,
        moduleTitle: Any? = null,
        actionTitle: Any? = null,
        subTitle: Any? = null,
        widthCode: Any? = null,
        page_name: Any? = null,
        modular_name: Any? = null,
        function_name: Any? = null,
        action_type: Any? = null,
        action_content: Any? = null,
        source_content: Any? = null,
        widget_type: Any? = null,
        operateType: Any? = null,
        category: Any? = null,
        detailCategory: Any? = null,
        materialId: Any? = null,
        functionName: Any? = null,
        positionType: Any? = null,
        pageContentName: Any? = null,
        pageType: Any? = null,
        pageSource: Any? = null,
        categoryName: Any? = null,
        wallpaper_id: Any? = null,
        from_page: Any? = null,
        duration: Any? = null,
        wallpaper_type: Any? = null,
        gravityWallpaperId: Any? = null,
        accountId: Any? = null,
        widgetName: Any? = null,
        tdyTab1: Any? = null,
        tdyTab2: Any? = null,
        tdyTab3: Any? = null,
        tdyAct: Any? = null,
        videoId: Any? = null,
        recommendItem: Any? = null,
        dwellingTime: Any? = null,
        content: Any? = null,
        select: Any? = null,
        remark: Any? = null,
        location: Any? = null,
        ModuleID: Any? = null,
        ModuleName: Any? = null,
        ModuleContentID: Any? = null,
        objectState: Any? = null,
        maxCount: Any? = null,
        progress: Any? = null,
        appInfo: Any? = null,
        mContentName: Any? = null,
        status: Any? = null,
        clickContent: Any? = null,
        elementId: Any? = null,
        vipExclusive: Any? = null,
        trigger_act: Any? = null,
        sourcePage: Any? = null,
        corner_label: Any? = null,
        param1: Any? = null,
        param3: Any? = null,
        from: Any? = null,
        widgetId: Any? = null,
        textSetting: Any? = null,
        configJson: Any? = null,
        avatarType: Any? = null,
        powerStatusLabel: Any? = null,
        prevPage: Any? = null,
        addStatus: Any? = null,
        extra_content: Any? = null,
        activityType: Any? = null,
        state: Any? = null,
        goodsName: Any? = null,
        payType: Any? = null,
        payScene: Any? = null,
        fromPage: Any? = null,
        widgetSize: Any? = null,
        adContentID: Any? = null,
        themeId: Any? = null,
        get9Classify: Any? = null,
        get10Detail: Any? = null,
        get11Behavior: Any? = null,
        get12Position: Any? = null,
        get24Detail: Any? = null,
        get31FromWare: Any? = null,
        错: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name, logLev4name, logLev5name, logLev6name, logLev7name, logLev8name, logLev9name, logLev10name),
            "action" to action,
            "channelType" to channelType,
            "type" to type,
            "pageId" to pageId,
            "positionId" to positionId,
            "scene" to scene,
            "contentId" to contentId,
            "actionType" to actionType,
            "beanType" to beanType,
            "pageName" to pageName,
            "moduleName" to moduleName,
            "buttonName" to buttonName,
            "wallpaperId" to wallpaperId,
            "page" to page,
            "position" to position,
            "object_" to object_,
            "execId" to execId,
            "event_info2" to event_info2,
            "source" to source,
            "objectId" to objectId,
            "vipType" to vipType,
            "sliderAction" to sliderAction,
            "pageInfo" to pageInfo,
            "actionId" to actionId,
            "pageDesc" to pageDesc,
            "layer" to layer,
            "actionName" to actionName,
            "pageEcpm" to pageEcpm,
            "pageCode" to pageCode,
            "moduleId" to moduleId,
            "recordSource" to recordSource,
            "widgetCode" to widgetCode,
            "eventName" to eventName,
            "eventType" to eventType,
            "eventFrom" to eventFrom,
            "propertyTags" to propertyTags,
            "wallpaperCode" to wallpaperCode,
            "pageTitle" to pageTitle,
            "moduleTitle" to moduleTitle,
            "actionTitle" to actionTitle,
            "subTitle" to subTitle,
            "widthCode" to widthCode,
            "page_name" to page_name,
            "modular_name" to modular_name,
            "function_name" to function_name,
            "action_type" to action_type,
            "action_content" to action_content,
            "source_content" to source_content,
            "widget_type" to widget_type,
            "operateType" to operateType,
            "category" to category,
            "detailCategory" to detailCategory,
            "materialId" to materialId,
            "functionName" to functionName,
            "positionType" to positionType,
            "pageContentName" to pageContentName,
            "pageType" to pageType,
            "pageSource" to pageSource,
            "categoryName" to categoryName,
            "wallpaper_id" to wallpaper_id,
            "from_page" to from_page,
            "duration" to duration,
            "wallpaper_type" to wallpaper_type,
            "gravityWallpaperId" to gravityWallpaperId,
            "accountId" to accountId,
            "widgetName" to widgetName,
            "tdyTab1" to tdyTab1,
            "tdyTab2" to tdyTab2,
            "tdyTab3" to tdyTab3,
            "tdyAct" to tdyAct,
            "videoId" to videoId,
            "recommendItem" to recommendItem,
            "dwellingTime" to dwellingTime,
            "content" to content,
            "select" to select,
            "remark" to remark,
            "location" to location,
            "ModuleID" to ModuleID,
            "ModuleName" to ModuleName,
            "ModuleContentID" to ModuleContentID,
            "objectState" to objectState,
            "maxCount" to maxCount,
            "progress" to progress,
            "appInfo" to appInfo,
            "mContentName" to mContentName,
            "status" to status,
            "clickContent" to clickContent,
            "elementId" to elementId,
            "vipExclusive" to vipExclusive,
            "trigger_act" to trigger_act,
            "sourcePage" to sourcePage,
            "corner_label" to corner_label,
            "param1" to param1,
            "param3" to param3,
            "from" to from,
            "widgetId" to widgetId,
            "textSetting" to textSetting,
            "configJson" to configJson,
            "avatarType" to avatarType,
            "powerStatusLabel" to powerStatusLabel,
            "prevPage" to prevPage,
            "addStatus" to addStatus,
            "extra_content" to extra_content,
            "activityType" to activityType,
            "state" to state,
            "goodsName" to goodsName,
            "payType" to payType,
            "payScene" to payScene,
            "fromPage" to fromPage,
            "widgetSize" to widgetSize,
            "adContentID" to adContentID,
            "themeId" to themeId,
            "get9Classify" to get9Classify,
            "get10Detail" to get10Detail,
            "get11Behavior" to get11Behavior,
            "get12Position" to get12Position,
            "get24Detail" to get24Detail,
            "get31FromWare" to get31FromWare,
            "错" to 错
    )

    /**
     * Four levels plus position and elementName. With every argument null it returns an empty
     * object, and track still logs that object as "{}".
     */
    @JvmStatic
    fun buildTextLockParams(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        position: Any? = null,
        elementName: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name),
            "position" to position,
            "elementName" to elementName
    )

    /**
     * Four levels plus unlockWay, unlockWayPath and widgetCode. Because only null is dropped, a
     * widgetCode of 0 or an empty unlockWayPath is still written.
     */
    @JvmStatic
    fun buildWidgetStyleParams(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        unlockWay: Any? = null,
        unlockWayPath: Any? = null,
        widgetCode: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name),
            "unlockWay" to unlockWay,
            "unlockWayPath" to unlockWayPath,
            "widgetCode" to widgetCode
    )

    /**
     * One level, logType, then eventType, eventName and extJson. wrap keeps a JSONObject or
     * JSONArray as it is, so a JSONObject passed as extJson is nested inside the event. A String
     * that holds JSON text stays a plain string value.
     */
    @JvmStatic
    fun builder(
        logType: Any? = null,
        eventType: Any? = null,
        eventName: Any? = null,
        extJson: Any? = null
    ): JSONObject = properties(
        arrayOf(logType),
            "eventType" to eventType,
            "eventName" to eventName,
            "extJson" to extJson
    )

    /**
     * Makes a new object with five levels plus buttonClickId, activityValue, entrance, widgetCode
     * and configJson. It copies nothing from an existing event.
     */
    @JvmStatic
    fun copy(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        logLev4name: Any? = null,
        buttonClickId: Any? = null,
        activityValue: Any? = null,
        entrance: Any? = null,
        widgetCode: Any? = null,
        configJson: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name, logLev4name),
            "buttonClickId" to buttonClickId,
            "activityValue" to activityValue,
            "entrance" to entrance,
            "widgetCode" to widgetCode,
            "configJson" to configJson
    )

    /**
     * Six levels, logType to logLev5name, then named keys. Of the builders here, only this one
     * writes url, readCode, tab, sec_tab and message.
     */
    @JvmStatic
    fun createEvent(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        logLev4name: Any? = null,
        logLev5name: Any? = null,
        label: Any? = null,
        category: Any? = null,
        source: Any? = null,
        action: Any? = null,
        url: Any? = null,
        type: Any? = null,
        extra: Any? = null,
        page: Any? = null,
        position: Any? = null,
        element: Any? = null,
        title: Any? = null,
        message: Any? = null,
        value: Any? = null,
        readCode: Any? = null,
        widgetCode: Any? = null,
        sourceName: Any? = null,
        unlockWay: Any? = null,
        tab: Any? = null,
        sec_tab: Any? = null,
        event: Any? = null,
        name: Any? = null,
        other_id: Any? = null,
        pageType: Any? = null,
        pageCode: Any? = null,
        pageSource: Any? = null,
        eventName: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name, logLev4name, logLev5name),
            "label" to label,
            "category" to category,
            "source" to source,
            "action" to action,
            "url" to url,
            "type" to type,
            "extra" to extra,
            "page" to page,
            "position" to position,
            "element" to element,
            "title" to title,
            "message" to message,
            "value" to value,
            "readCode" to readCode,
            "widgetCode" to widgetCode,
            "sourceName" to sourceName,
            "unlockWay" to unlockWay,
            "tab" to tab,
            "sec_tab" to sec_tab,
            "event" to event,
            "name" to name,
            "other_id" to other_id,
            "pageType" to pageType,
            "pageCode" to pageCode,
            "pageSource" to pageSource,
            "eventName" to eventName
    )

    /**
     * Every argument is optional for Kotlin callers, so createEventData() with no arguments gives
     * an empty object.
     */
    @JvmStatic
    fun createEventData(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name)
    )

    /**
     * Four levels plus bubble. A bubble of false is written as false rather than left out, because
     * only null values are dropped.
     */
    @JvmStatic
    fun createEventParams(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        bubble: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name),
            "bubble" to bubble
    )

    /**
     * Five levels plus action, pageTagInfo, fromFunction and fromValue. For example,
     * createParams("click", action = "open") gives {"logType":"click","action":"open"}.
     */
    @JvmStatic
    fun createParams(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        logLev4name: Any? = null,
        action: Any? = null,
        pageTagInfo: Any? = null,
        fromFunction: Any? = null,
        fromValue: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name, logLev4name),
            "action" to action,
            "pageTagInfo" to pageTagInfo,
            "fromFunction" to fromFunction,
            "fromValue" to fromValue
    )

    /**
     * The level array is empty, so no logType or logLev key is ever set. The result holds at most
     * groupName, actionName and actionType.
     */
    @JvmStatic
    fun event(
        groupName: Any? = null,
        actionName: Any? = null,
        actionType: Any? = null
    ): JSONObject = properties(
        arrayOf(),
            "groupName" to groupName,
            "actionName" to actionName,
            "actionType" to actionType
    )

    /**
     * Five levels, then named keys that mix snake case (page_code, page_module_code,
     * item_module_code, item_code, page_path) with camel case (pageAction, nodeAction, productId).
     * Each key is written exactly as spelled in the pair list.
     */
    @JvmStatic
    fun buildPageActionParams(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        logLev4name: Any? = null,
        pageAction: Any? = null,
        nodeAction: Any? = null,
        page_code: Any? = null,
        page_module_code: Any? = null,
        item_module_code: Any? = null,
        item_code: Any? = null,
        param1: Any? = null,
        page_path: Any? = null,
        productId: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name, logLev4name),
            "pageAction" to pageAction,
            "nodeAction" to nodeAction,
            "page_code" to page_code,
            "page_module_code" to page_module_code,
            "item_module_code" to item_module_code,
            "item_code" to item_code,
            "param1" to param1,
            "page_path" to page_path,
            "productId" to productId
    )

    /**
     * Two levels, logType and logLev1name, then six widget keys. Arguments after logLev1name never
     * fill a level key, even when both levels are null.
     */
    @JvmStatic
    fun newParams(
        logType: Any? = null,
        logLev1name: Any? = null,
        widgetRemarkName: Any? = null,
        widgetFrom: Any? = null,
        widgetStyle: Any? = null,
        widgetConfigureTime: Any? = null,
        widgetName: Any? = null,
        widgetCode: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name),
            "widgetRemarkName" to widgetRemarkName,
            "widgetFrom" to widgetFrom,
            "widgetStyle" to widgetStyle,
            "widgetConfigureTime" to widgetConfigureTime,
            "widgetName" to widgetName,
            "widgetCode" to widgetCode
    )

    /**
     * Reads no stored value: it builds the same four-level object that buildEventData and
     * createEventData build.
     */
    @JvmStatic
    fun obtainValue(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name)
    )

    /**
     * Four levels plus themeid in lower case. buildEvent and buildParams write themeId, and JSON
     * keys are case-sensitive, so the two arrive as different properties.
     */
    @JvmStatic
    fun payload(
        logType: Any? = null,
        logLev1name: Any? = null,
        logLev2name: Any? = null,
        logLev3name: Any? = null,
        themeid: Any? = null
    ): JSONObject = properties(
        arrayOf(logType, logLev1name, logLev2name, logLev3name),
            "themeid" to themeid
    )

}
