package com.dalritro.pipi.wallpaper.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import javax.imageio.ImageIO

/**
 * Stand-in for the app's API server, whose real paths and data did not survive: a small local HTTP
 * server (the JDK's own) that answers every path of unnamed.AnalyticsReporter (POST <base>api/<path>,
 * JSON body) from the data file api-data.json beside this file, with the envelope
 * {"code": 0, "msg": "ok", "data": ...} (code != 0 is a failure).
 * It pages, filters by category, tag and type, searches by keyword, keeps likes, collections,
 * downloads, follows, the wallpapers set, unlocked pets, age, gender and first day per device (header
 * X-Device-Id) and keeps feedback, all in memory. Items carry their kind in wallpaperType; their type is
 * the list view type the app's beans read (0, a plain item). A VIP query answers not VIP, an order
 * answers unpaid. It serves its own placeholder media under media/ (a solid PNG per item, a one-square
 * lottie file per pet action; no video) and
 * the pages of the data's "pages" (the agreement, the video-ringtone page) at their paths.
 */
class ApiStubServer(private val data: JsonObject) {

    private var server: HttpServer? = null

    /** Base URL of the running server, ending in "/". */
    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    private val likes = HashMap<String, MutableSet<Int>>()
    private val collects = HashMap<String, MutableSet<Int>>()
    private val follows = HashMap<String, MutableSet<Int>>()
    private val setHistory = HashMap<String, MutableList<Int>>()
    private val unlockedPets = HashMap<String, MutableSet<Int>>()
    private val downloads = HashMap<Int, Int>()
    private val downloaded = HashMap<String, MutableSet<Int>>()
    private val firstSeen = HashMap<String, LocalDate>()
    private val profiles = HashMap<String, JsonObject>()

    /** The device's own lists, by the listType the app asks for. */
    private val mineLists = mapOf("collect" to collects, "like" to likes, "download" to downloaded)

    /** Feedback received, in order (each with its device). */
    val feedback = ArrayList<JsonObject>()

    /** Pay reports received (events, goods, results), in order. */
    val payReports = ArrayList<JsonObject>()

    private val wallpapers = data.getAsJsonArray("wallpapers").map { it.asJsonObject }
    private val themes = data.getAsJsonArray("themes").map { it.asJsonObject }
    private val tags = data.getAsJsonArray("tags").map { it.asJsonObject }
    private val authors = data.getAsJsonArray("authors").map { it.asJsonObject }
    private val widgets = data.getAsJsonArray("widgets").map { it.asJsonObject }
    private val categories = data.getAsJsonArray("categories").map { it.asJsonObject }
    private val pets = data.getAsJsonArray("pets").map { it.asJsonObject }
    private val config = data.getAsJsonObject("config")
    private val mediaColors = HashMap<String, String>()

    init {
        for (item in wallpapers + themes + pets + data.getAsJsonArray("community").map { it.asJsonObject }) {
            mediaColors["${item.get("id").asString}"] = item.str("color")
        }
        widgets.forEach { mediaColors[it.str("widgetCode")] = it.str("color") }
    }

    /** Starts on [port] of 127.0.0.1 (0 = a free port). Requests are handled one at a time. */
    fun start(port: Int = 0): ApiStubServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        if (path.startsWith("media/")) {
            val key = path.removePrefix("media/").substringBeforeLast('.')
            val color = mediaColors[key.substringBefore('-')]
            when {
                color == null -> send(exchange, 404, "text/plain", "no such media".toByteArray())
                path.endsWith(".png") -> send(exchange, 200, "image/png", png(color))
                path.endsWith(".json") -> send(exchange, 200, "application/json", lottie(color).toByteArray())
                else -> send(exchange, 404, "text/plain", "no such media".toByteArray())
            }
            return
        }
        data.getAsJsonObject("pages").get(path)?.let {
            send(exchange, 200, "text/html; charset=utf-8", it.asString.toByteArray())
            return
        }
        val params = readParams(exchange)
        val device = exchange.requestHeaders.getFirst("X-Device-Id")?.takeIf { it.isNotEmpty() } ?: "anonymous"
        val reply = try {
            answer(path.removePrefix("api/"), params, device)
        } catch (e: RuntimeException) {
            fail(400, e.message ?: "bad request")
        }
        val status = if (reply.get("code").asInt == 404) 404 else 200
        send(exchange, status, "application/json; charset=utf-8", reply.toString().toByteArray())
    }

    private fun answer(path: String, p: JsonObject, device: String): JsonObject = when (path) {
        // type 10 is the interactive tab: the categories of every interactive kind
        "category/list" -> ok(array(categories.filter {
            if (p.int("type", 0) == 10) it.int("wallpaperType") in INTERACTIVE_TYPES else it.int("wallpaperType") == p.int("type", 0)
        }))
        "category/all" -> ok(data.getAsJsonArray("categories"))
        "tag/groups" -> ok(array(tags.map { tagGroup(it, p.int("type", 0), device) }))
        "tag/groupPage" -> ok(array(page(tags, p).map { tagGroup(it, p.int("type", 0), device) }))
        "topic/detail" -> topic(p, device)
        "topic/follow" -> follow(p, device)
        "topic/followed" -> ok(array(page(tags.filter { it.int("id") in set(follows, device) }, p)
            .map { tagGroup(it, p.int("type", 0), device) }))
        "wallpaper/list", "wallpaper/daily", "wallpaper/paged", "wallpaper/page", "wallpaper/day" ->
            ok(list(filter(p, kinds = setOf(0, 1)), p, device))
        "wallpaper/byCategory" ->
            ok(list(filter(p, kinds = setOf(0, 1)).filter { it.int("categoryId") == p.int("id", 0) }, p, device))
        "wallpaper/search", "search/list" -> ok(list(search(filter(p, kinds = setOf(0, 1)), p.str("keyword")), p, device))
        "wallpaper/mixed" -> ok(list(filter(p, kinds = null), p, device))
        // the entry's type is its kind on the home list: 0 a wallpaper (static or video), 6 a touch wallpaper
        "home/list" -> ok(array(page(filter(p, kinds = setOf(0, 1, 6)), p).map {
            JsonObject().apply { addProperty("type", if (it.int("type") == 6) 6 else 0); add("data", view(it, device)) }
        }))
        // an author's wallpapers by kind: type 1 dynamic, type 0 static
        "author/count" -> ok(JsonObject().apply {
            val mine = wallpapers.filter { authorOf(it)?.str("name") == p.str("name") }
            addProperty("dynamicCount", mine.count { it.int("type") == 1 })
            addProperty("staticCount", mine.count { it.int("type") == 0 })
        })
        "theme/list" -> ok(list(themes, p, device))
        "theme/detail" -> themes.firstOrNull { it.int("id") == p.int("id", 0) }
            ?.let { ok(view(it, device)) } ?: fail(3, "no such theme")
        // the device's collected, liked or downloaded wallpapers (listType), of one kind when type is given
        "wallpaper/mine" -> mineLists[p.str("listType")]?.let { mine ->
            val items = wallpapers.filter { it.int("id") in set(mine, device) }
            ok(list(items.filter { !p.has("type") || it.int("type") == p.int("type", 0) }, p, device))
        } ?: fail(1, "unknown list")
        "wallpaper/collected" -> ok(array(wallpapers.filter { it.int("id") in set(collects, device) }.map { view(it, device) }))
        "wallpaper/operate" -> operate(p, device)
        "wallpaper/setHistory" -> ok(list(history(device).mapNotNull { id -> wallpapers.firstOrNull { it.int("id") == id } }
            .filter { !p.has("type") || it.int("type") == p.int("type", 0) }, p, device))
        "search/guess" -> ok(config.getAsJsonObject("searchGuess").deepCopy().apply {
            // the fixed hot words, then the topics by how many follow them
            getAsJsonArray("configHotWords").addAll(array(tags.sortedByDescending { followCount(it) }.map { tag ->
                JsonObject().apply { addProperty("guessName", tag.str("tagName")); addProperty("type", 0) }
            }))
        })
        "pet/list" -> ok(array(page(pets, p).map { pet(it) }))
        "pet/unlock" -> pets.firstOrNull { it.int("id") == p.int("petId", 0) }?.let {
            val mine = set(unlockedPets, device).apply { add(it.int("id")) }
            ok(JsonObject().apply { add("unlockedPetIds", array(mine.map(::JsonPrimitive))) })
        } ?: fail(3, "no such pet")
        "vip/banner" -> ok(config.get("vipBanner"))
        "recommend/day" -> ok(dayRecommend(device))
        "recommend/dayList" -> ok(JsonObject().apply { add("list", array(listOf(dayRecommend(device)))) })
        "recommend/info" -> ok(config.get("recommendInfo"))
        "recommend/popular" -> ok(JsonObject().apply {
            add("wallpaperList", array(wallpapers.filter { it.int("type") in setOf(0, 1) }
                .sortedByDescending { likeCount(it) }.take(p.int("pageSize", 6)).map { view(it, device) }))
        })
        "gravity/list" -> ok(list(filter(p, kinds = setOf(2)), p, device))
        "magic/list" -> ok(list(filter(p, kinds = setOf(3)), p, device))
        "magic/byCode" -> ok(list(filter(p, kinds = setOf(3)), p, device))
        "magic/detail" -> first(3, p, device)
        "landing/list" -> ok(list(filter(p, kinds = setOf(4)), p, device))
        "landing/byCode" -> ok(list(filter(p, kinds = setOf(4)), p, device))
        "landing/detail" -> first(4, p, device)
        "widget/list" -> ok(widgetList(p))
        // the widgets of the code's category, to scroll through
        "widget/detail" -> ok(JsonObject().apply {
            val category = widgets.firstOrNull { it.str("widgetCode") == p.str("code") }?.str("widgetCategory")
            add("widgetInfoList", array(widgets.filter { it.str("widgetCategory") == category }.map(::widget)))
        })
        "community/list" -> ok(array(page(data.getAsJsonArray("community").map { it.asJsonObject }, p).map {
            view(it, device).apply {
                addProperty("thumbUrl", "${baseUrl}media/${it.str("id")}.png")
                addProperty("videoUrl", "${baseUrl}media/${it.str("id")}.mp4")
            }
        }))
        "common/detail" -> ok(array((wallpapers + themes).filter {
            it.get("id").asString == p.str("id").ifEmpty { p.str("configId") }
        }.map { view(it, device) }))
        "config/mainTab", "config/adSwitch", "config/adState",
        "config/platform", "config/customerService" -> ok(config.get(path.removePrefix("config/")))
        // its page is one of the pages below, at this server's own address
        "config/videoRingtone" -> ok(config.getAsJsonObject("videoRingtone").deepCopy().apply {
            addProperty("videoRingtoneUrl", baseUrl + str("videoRingtoneUrl"))
        })
        "config/app" -> ok(config.get("appConfig"))
        "gift/userInfo" -> ok(config.get("giftUserInfo"))
        "user/info" -> ok(profile(device).deepCopy().apply {
            add("ageDescList", data.get("ageDescList"))
            add("userInfo", JsonObject().apply {
                addProperty("deviceId", device)
                addProperty("vip", 0)
                addProperty("vipDoc", "")
                addProperty("firstDay", firstSeen.getOrPut(device) { LocalDate.now() } == LocalDate.now())
            })
        })
        "user/gender" -> ok(profile(device).apply { addProperty("sexDesc", p.str("gender")) })
        "user/age" -> ok(profile(device).apply { addProperty("ageDesc", p.str("age")) })
        "feedback/add" -> {
            if (p.str("content").isBlank()) {
                fail(1, "empty feedback")
            } else {
                feedback.add(p.deepCopy().apply { addProperty("device", device) })
                ok(JsonObject().apply { addProperty("count", feedback.size) })
            }
        }
        // No payment ever happens here: not VIP, orders unpaid, nothing renewed, nothing unlocked.
        "vip/query" -> ok(JsonObject().apply { addProperty("day", 0); addProperty("vip", false) })
        "vip/freeUnlock" -> ok(JsonObject().apply { add("userUnlockList", JsonArray()) })
        "order/query" -> ok(JsonObject().apply { addProperty("orderStatus", 0) })
        "order/status", "order/check", "order/renewal" -> fail(2, "unpaid")
        "order/detain" -> ok(JsonObject().apply { addProperty("detain", true) })
        "pay/event", "pay/goods", "pay/result" -> {
            payReports.add(p.deepCopy().apply { addProperty("path", path); addProperty("device", device) })
            ok(JsonNull.INSTANCE)
        }
        "vip/products" -> ok(data.getAsJsonArray("products"))
        "vip/productsByGroup" -> ok(array(data.getAsJsonArray("products").map { it.asJsonObject }
            .filter { !p.has("group") || it.int("group") == p.int("group", 0) }))
        else -> fail(404, "no such path: $path")
    }

    // ---- lists ----

    /** Items of the given kinds (null = every kind), narrowed by type, category, tag and code when asked. */
    private fun filter(p: JsonObject, kinds: Set<Int>?): List<JsonObject> = wallpapers.filter { item ->
        (kinds == null || item.int("type") in kinds) &&
            (!p.has("type") || kinds?.size == 1 || item.int("type") == p.int("type", 0)) &&
            (!p.has("categoryId") || item.int("categoryId") == p.int("categoryId", 0)) &&
            (!p.has("tagId") || item.ints("tagIds").contains(p.int("tagId", 0))) &&
            (p.str("code").isEmpty() || item.str("code") == p.str("code") ||
                categories.any { it.int("id") == item.int("categoryId") && it.str("code") == p.str("code") })
    }

    private fun search(items: List<JsonObject>, keyword: String): List<JsonObject> {
        if (keyword.isBlank()) return items
        return items.filter { item ->
            item.str("wallpaperName").contains(keyword, ignoreCase = true) ||
                tagsOf(item).any { it.str("tagName").contains(keyword, ignoreCase = true) } ||
                authorOf(item)?.str("name")?.contains(keyword, ignoreCase = true) == true
        }
    }

    /** Page [page] (or pageNo, from 1) of [pageSize] (or size) items. */
    private fun <T> page(items: List<T>, p: JsonObject): List<T> {
        val size = p.int("pageSize", p.int("size", 10)).coerceAtLeast(1)
        val from = (p.int("page", p.int("pageNo", 1)).coerceAtLeast(1) - 1) * size
        return if (from >= items.size) emptyList() else items.subList(from, minOf(items.size, from + size))
    }

    private fun list(items: List<JsonObject>, p: JsonObject, device: String) = array(page(items, p).map { view(it, device) })

    private fun first(kind: Int, p: JsonObject, device: String): JsonObject {
        val item = wallpapers.firstOrNull { it.int("type") == kind && (!p.has("id") || it.int("id") == p.int("id", 0)) }
        return if (item == null) fail(3, "not found") else ok(view(item, device))
    }

    /** An item as the app reads it: media URLs, author, tags, and this device's like and collect state. */
    private fun view(item: JsonObject, device: String): JsonObject {
        val out = item.deepCopy()
        if (!item.has("id")) return out
        val id = item.get("id").asString
        val image = "${baseUrl}media/$id.png"
        out.remove("color")
        out.addProperty("type", 0)
        out.addProperty("wallpaperType", item.int("type"))
        listOf("previewImage", "wallpaperImg", "reSizeImg", "sourceImage", "videoImg", "downloadUrl", "coverUrl")
            .forEach { out.addProperty(it, image) }
        // a touch wallpaper has two: its cover, then its background
        out.add("imageGroup", array((0 until if (item.int("type") == 6) 2 else 1).map { index ->
            JsonObject().apply {
                addProperty("imgUrl", if (index == 0) image else "${baseUrl}media/$id-bg.png")
                addProperty("index", index)
            }
        }))
        out.getAsJsonArray("elementGroup")?.forEach { elementImages(it.asJsonObject, id) }
        if (!item.has("wallpaperName")) return out
        val numId = item.int("id")
        out.addProperty("likeNum", likeCount(item))
        out.addProperty("likeCount", likeCount(item))
        out.addProperty("likeNumStr", likeCount(item).toString())
        out.addProperty("likeStatus", numId in set(likes, device))
        out.addProperty("collectNum", collectCount(item))
        out.addProperty("collectNumStr", collectCount(item).toString())
        out.addProperty("collectStatus", numId in set(collects, device))
        out.addProperty("downloadCount", item.int("downloadNum") + (downloads[numId] ?: 0))
        val itemTags = tagsOf(item)
        out.addProperty("tags", itemTags.joinToString(",") { it.str("tagName") })
        out.addProperty("tagName", itemTags.firstOrNull()?.str("tagName") ?: "")
        authorOf(item)?.let { author ->
            out.add("author", author)
            out.addProperty("designer", author.str("name"))
        }
        if (item in themes) {
            out.addProperty("themeTitle", item.str("wallpaperName"))
            out.addProperty("coverImg", image)
            out.addProperty("usedCountStr", item.int("usedCount").toString())
            out.getAsJsonArray("apps")?.map { it.asJsonObject }
                ?.forEach { it.addProperty("url", "${baseUrl}media/$id-${it.str("packageName")}.png") }
            val codes = item.getAsJsonArray("widgetCodes")?.map { it.asString }.orEmpty()
            out.add("widgets", array(widgets.filter { it.str("widgetCode") in codes }.map {
                    JsonObject().apply {
                        addProperty("code", it.str("widgetCode"))
                        addProperty("name", it.str("widgetName"))
                        addProperty("coverUrl", "${baseUrl}media/${it.str("widgetCode")}.png")
                        addProperty("previewUrl", "${baseUrl}media/${it.str("widgetCode")}.png")
                        addProperty("colNum", it.int("wide"))
                        addProperty("rowNum", it.int("height"))
                    }
                }))
            out.add("wps", array(item.ints("wpIds").mapNotNull { id -> wallpapers.firstOrNull { it.int("id") == id } }.map {
                JsonObject().apply {
                    addProperty("wpId", it.int("id"))
                    addProperty("wpType", it.int("type"))
                    addProperty("wpUrl", "${baseUrl}media/${it.int("id")}.png")
                    addProperty("coverUrl", "${baseUrl}media/${it.int("id")}.png")
                }
            }))
        }
        return out
    }

    /** The picture of a magic element, or of a landing element group and each of its elements, by its code. */
    private fun elementImages(part: JsonObject, id: String) {
        part.addProperty("imgUrl", "${baseUrl}media/$id-${part.str("materialNo").ifEmpty { part.str("groupCode") }}.png")
        part.getAsJsonArray("elements")?.forEach { elementImages(it.asJsonObject, id) }
    }

    private fun tagsOf(item: JsonObject) = item.ints("tagIds").mapNotNull { id -> tags.firstOrNull { it.int("id") == id } }

    private fun authorOf(item: JsonObject) = authors.firstOrNull { item.has("authorId") && it.int("id") == item.int("authorId") }

    private fun likeCount(item: JsonObject) = item.int("likeNum") + likes.values.count { item.int("id") in it }

    private fun collectCount(item: JsonObject) = item.int("collectNum") + collects.values.count { item.int("id") in it }

    private fun tagGroup(tag: JsonObject, kind: Int, device: String) = JsonObject().apply {
        addProperty("id", tag.int("id"))
        addProperty("name", tag.str("tagName"))
        add("list", array(wallpapers.filter { it.int("type") == kind && tag.int("id") in it.ints("tagIds") }
            .take(6).map { view(it, device) }))
    }

    /** Today's recommendation: the info line and the most downloaded static wallpapers. */
    private fun dayRecommend(device: String) = config.getAsJsonObject("recommendInfo").deepCopy().apply {
        val picks = wallpapers.filter { it.int("type") == 0 }.sortedByDescending { it.int("downloadNum") }.take(3)
        add("wallpaperList", array(picks.map { view(it, device) }))
    }

    // ---- topics and follow ----

    private fun topic(p: JsonObject, device: String): JsonObject {
        val tag = tags.firstOrNull { it.int("id") == p.int("id", 0) } ?: return fail(3, "no such topic")
        val items = wallpapers.filter { tag.int("id") in it.ints("tagIds") && (!p.has("type") || it.int("type") == p.int("type", 0)) }
        return ok(JsonObject().apply {
            addProperty("id", tag.int("id"))
            addProperty("tagName", tag.str("tagName"))
            addProperty("tagDes", tag.str("tagDes"))
            addProperty("bgImgUrl", items.firstOrNull()?.let { "${baseUrl}media/${it.int("id")}.png" } ?: "")
            addProperty("alreadyConcern", tag.int("id") in set(follows, device))
            addProperty("concernCount", followCount(tag).toString())
            add("wallpaperList", list(items, p, device))
        })
    }

    /** type 1 follows the topic, 2 unfollows it (HomePresenter.followTag). */
    private fun follow(p: JsonObject, device: String): JsonObject {
        val tag = tags.firstOrNull { it.int("id") == p.int("id", 0) } ?: return fail(3, "no such topic")
        val mine = set(follows, device)
        when (p.int("type", 1)) {
            1 -> mine.add(tag.int("id"))
            2 -> mine.remove(tag.int("id"))
            else -> return fail(1, "unknown follow operation")
        }
        return ok(JsonObject().apply {
            addProperty("alreadyConcern", tag.int("id") in mine)
            addProperty("concernCount", followCount(tag).toString())
        })
    }

    private fun followCount(tag: JsonObject) = tag.int("concernCount") + follows.values.count { tag.int("id") in it }

    // ---- like and collect ----

    /**
     * type (the app's OP_ codes): 1 collect, 2 like (each undone when cancel is true), 3 set (kept in the
     * device's set history, latest first), 4 click, 5 share, 6 download (counted, and kept for the device);
     * answers the item as it stands now.
     */
    private fun operate(p: JsonObject, device: String): JsonObject {
        val item = wallpapers.firstOrNull { it.int("id") == p.int("id", 0) } ?: return fail(3, "no such wallpaper")
        val id = item.int("id")
        val cancel = p.str("cancel") == "true"
        when (p.int("type", 0)) {
            1 -> set(collects, device).let { if (cancel) it.remove(id) else it.add(id) }
            2 -> set(likes, device).let { if (cancel) it.remove(id) else it.add(id) }
            3 -> setHistory.getOrPut(device) { ArrayList() }.apply { remove(id); add(0, id) }
            4, 5 -> Unit
            6 -> {
                downloads[id] = (downloads[id] ?: 0) + 1
                set(downloaded, device).add(id)
            }
            else -> return fail(1, "unknown operation")
        }
        return ok(view(item, device))
    }

    // ---- pets ----

    /** A pet as the app reads it: its preview and one lottie file per action (left, right). */
    private fun pet(item: JsonObject) = JsonObject().apply {
        val id = item.int("id")
        addProperty("id", id)
        addProperty("wallpaperName", item.str("wallpaperName"))
        addProperty("previewImage", "${baseUrl}media/$id.png")
        add("actions", array(listOf("left", "right").map { code ->
            JsonObject().apply { addProperty("actionCode", code); addProperty("actionUrl", "${baseUrl}media/$id-$code.json") }
        }))
    }

    // ---- widgets ----

    private fun widget(w: JsonObject) = w.deepCopy().apply {
        remove("color")
        addProperty("widgetThumbUrl", "${baseUrl}media/${w.str("widgetCode")}.png")
        addProperty("widgetBackgroundUrl", "${baseUrl}media/${w.str("widgetCode")}.png")
    }

    private fun widgetList(p: JsonObject) = JsonObject().apply {
        val code = p.str("code")
        val categories = data.getAsJsonArray("widgetCategories").map { it.asJsonObject }
            .filter { code.isEmpty() || it.str("categoryCode") == code }
        add("widgetCategoryList", data.getAsJsonArray("widgetCategories"))
        add("widgetInfoList", array(categories.map { category ->
            JsonObject().apply {
                addProperty("categoryCode", category.str("categoryCode"))
                add("widgetList", array(page(widgets.filter { it.str("widgetCategory") == category.str("categoryCode") }, p)
                    .map(::widget)))
            }
        }))
    }

    private fun profile(device: String) = profiles.getOrPut(device) {
        JsonObject().apply { addProperty("ageDesc", ""); addProperty("sexDesc", "") }
    }

    private fun set(map: HashMap<String, MutableSet<Int>>, device: String) = map.getOrPut(device) { LinkedHashSet() }

    private fun history(device: String): List<Int> = setHistory[device] ?: emptyList()

    // ---- plumbing ----

    private fun readParams(exchange: HttpExchange): JsonObject {
        val params = JsonObject()
        exchange.requestURI.rawQuery?.split('&')?.filter { it.contains('=') }?.forEach {
            params.addProperty(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('='), "UTF-8"))
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (body.isNotBlank()) {
            val json = JsonParser.parseString(body)
            if (json.isJsonObject) json.asJsonObject.entrySet().forEach { (k, v) -> params.add(k, v) }
        }
        return params
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun png(color: String): ByteArray {
        val image = BufferedImage(64, 96, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = runCatching { Color.decode(color) }.getOrDefault(Color.GRAY)
        g.fillRect(0, 0, image.width, image.height)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A lottie animation of one second: a solid square of [color]. */
    private fun lottie(color: String) = """{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":64,"h":64,"layers":[{"ty":1,"ind":1,""" +
        """"ip":0,"op":30,"st":0,"sc":"$color","sw":64,"sh":64,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},""" +
        """"p":{"a":0,"k":[32,32]},"a":{"a":0,"k":[32,32]},"s":{"a":0,"k":[100,100]}}}]}"""

    private fun ok(data: JsonElement?) = JsonObject().apply {
        addProperty("code", 0)
        addProperty("msg", "ok")
        add("data", data ?: JsonNull.INSTANCE)
    }

    private fun fail(code: Int, msg: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
    }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun JsonObject.int(key: String, default: Int = 0): Int =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull() ?: default

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun JsonObject.ints(key: String): List<Int> = getAsJsonArray(key)?.map { it.asInt } ?: emptyList()

    companion object {
        /** The data file, relative to the project directory. */
        const val DATA_FILE = "stubs/com/dalritro/pipi/wallpaper/stubserver/api-data.json"

        /** The system property that unnamed.ApiHostProvider reads for the base URL. */
        const val BASE_URL_PROPERTY = "wallpaper.api.baseUrl"

        /** The wallpaper types of the interactive tab's categories. */
        private val INTERACTIVE_TYPES = setOf(2, 3, 4, 6, 10)

        fun load(dataFile: File = File(DATA_FILE)): ApiStubServer =
            ApiStubServer(JsonParser.parseString(dataFile.readText()).asJsonObject)

        /** Starts the server on [port] (0 = a free port) and points the app's base URL at it. */
        @JvmStatic
        @JvmOverloads
        fun startLocal(port: Int = 0, dataFile: File = File(DATA_FILE)): ApiStubServer {
            val server = load(dataFile).start(port)
            System.setProperty(BASE_URL_PROPERTY, server.baseUrl)
            return server
        }

        /** Runs the server in the foreground: args = [port] (default 8080) [data file]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = startLocal(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: DATA_FILE))
            println("API stub server at ${server.baseUrl} (-D$BASE_URL_PROPERTY=${server.baseUrl})")
        }
    }
}
