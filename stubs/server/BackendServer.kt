// Stand-in for the app's dj-tools-api backend (not served): a loopback HTTP server answering DjToolsApi from the data files beside it and what was posted.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class BackendServer private constructor(private val dir: File, port: Int) {

    /** Everything posted, by endpoint name. */
    val posted = HashMap<String, MutableList<JsonElement>>()
    private val devices = ArrayList<JsonObject>()
    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { ex -> ex.use { handle(it) } }
        start()
    }

    fun stop() = http.stop(0)

    private fun read(name: String) = File(dir, name).reader().use { JsonParser.parseReader(it) }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (path.startsWith("/files/")) return sendFile(ex, File(dir, "files/" + File(path).name))
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject() else runCatching { JsonParser.parseString(text) }.getOrElse { JsonPrimitive(text) }
        val p = (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") } +
            ((body as? JsonObject)?.entrySet()?.filter { it.value.isJsonPrimitive }?.associate { it.key to it.value.asString } ?: emptyMap())
        val name = path.substringAfterLast("/")
        if (ex.requestMethod == "POST") posted.getOrPut(name) { ArrayList() }.add(body)
        val data: JsonElement? = runCatching {
            when (path.removePrefix("/dj-tools-api/")) {
                "vip/afterSalesForm", "app/v2/deviceInfoExtend" ->
                    obj("id" to posted.getValue(name).size, "createTime" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                "vip/commonConfig" -> read("common_config.json")
                "vip/issuesList" -> read("issues.json")
                "input/getDrawInfo" -> drawings(p["drawingCategoryId"].orEmpty(), "http://" + ex.requestHeaders.getFirst("Host"))
                "app/v2/install" -> startRet(device(p, true))
                "app/v2/config", "app/config" -> startRet(device(p, false))
                // The white list turns the ads off: this stand-in holds no password and refuses every one.
                "app/v2/addWhiteList" -> return send(ex, 200, obj("code" to 403, "msg" to "password refused"))
                "app/activate" -> device(p, true)!!.apply { addProperty("activateTime", System.currentTimeMillis().toString()) }
                "app/set/up" -> device(p, true)!!.apply { add("setUp", body) }
                "app/report" -> startRet(device(p, true)).let { obj("ad_switch" to it["showAd"], "djId" to it["djId"]) }
                "calendar/config" -> read("calendar_config.json")
                "calendar/json/pc_wnl" -> month(YearMonth.of(p.getValue("year").toInt(), p.getValue("month").toInt()))
                else -> return send(ex, 404, obj("code" to 404, "msg" to "no such endpoint: $path"))
            }
        }.getOrElse { return send(ex, 200, obj("code" to 400, "msg" to it.toString())) }
        send(ex, 200, obj("code" to 200, "data" to data, "msg" to "success"))
    }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = gson.toJsonTree(mapOf(*pairs)).asJsonObject

    /** The device named by deviceId or djId; install and the other posts register an unknown one. */
    private fun device(p: Map<String, String>, create: Boolean): JsonObject? =
        devices.firstOrNull { d -> listOf("deviceId", "djId").any { p[it] != null && d[it]?.asString == p[it] } }
            ?: if (!create) null else obj(
                "deviceId" to p["deviceId"], "djId" to (100001 + devices.size).toString(),
                "riseId" to java.util.UUID.randomUUID().toString().substring(0, 8).uppercase(),
                "timeKey" to System.currentTimeMillis().toString()
            ).also { devices.add(it) }

    private fun startRet(device: JsonObject?) = read("settings.json").asJsonObject["startRet"].asJsonObject.apply {
        device?.entrySet()?.forEach { add(it.key, it.value) }
    }

    private fun drawings(category: String, base: String) = JsonArray().apply {
        read("drawings.json").asJsonArray.map { it.asJsonObject }
            .filter { category.isEmpty() || it["drawingCategoryId"].asString == category }
            .forEach { d -> listOf("ossUrl", "thumbnailUrl").forEach { d.addProperty(it, base + d[it].asString) }; add(d) }
    }

    /** One month of the calendar, rest/work days from calendar_config.json, festivals and solar terms from calendar_days.json. */
    private fun month(ym: YearMonth): JsonObject {
        val cfg = read("calendar_config.json").asJsonObject["calendarCfgVOList"].asJsonArray.map { it.asJsonObject }
        fun days(key: String) = cfg.flatMap { c -> c[key]?.asJsonArray?.map { it.asString } ?: emptyList() }.toSet()
        val rest = days("restList")
        val work = days("workList")
        val extras = read("calendar_days.json").asJsonObject
        val lead = ym.atDay(1).dayOfWeek.value % 7
        fun label(m: YearMonth) = "${m.year}年${m.monthValue}月"
        val data = JsonArray()
        for (ri in 1..ym.lengthOfMonth()) {
            val date = ym.atDay(ri)
            val key = date.format(DateTimeFormatter.BASIC_ISO_DATE)
            data.add(obj(
                "nian" to ym.year, "yue" to ym.monthValue, "ri" to ri, "week" to date.dayOfWeek.value % 7,
                "zhouindex" to (lead + ri - 1) / 7, "yuethis" to 1,
                "jia" to if (key in rest) 1 else if (key in work) 2 else null
            ).apply { extras[key]?.asJsonObject?.entrySet()?.forEach { add(it.key, it.value) } })
        }
        return obj(
            "year" to ym.year, "month" to ym.monthValue, "nian_yue" to label(ym),
            "nian_yue_prev" to label(ym.minusMonths(1)), "nian_yue_next" to label(ym.plusMonths(1)),
            "nian_prev" to "${ym.year - 1}", "nian_next" to "${ym.year + 1}",
            "zhoucount" to (lead + ym.lengthOfMonth() + 6) / 7,
            "yues" to (1..12).map { mapOf("yue" to it, "nian_yue" to label(YearMonth.of(ym.year, it))) },
            "data" to data
        )
    }

    private fun send(ex: HttpExchange, status: Int, json: JsonObject) {
        val bytes = gson.toJson(json).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun sendFile(ex: HttpExchange, file: File) {
        if (!file.isFile) return ex.sendResponseHeaders(404, -1)
        ex.responseHeaders.add("Content-Type", if (file.name.endsWith(".png")) "image/png" else "application/octet-stream")
        ex.sendResponseHeaders(200, file.length())
        file.inputStream().use { it.copyTo(ex.responseBody) }
    }

    companion object {
        /** Port of src/main/res/values/api.xml. */
        const val PORT = 18473

        /** Starts on loopback; the data files are read from [dir] (stubs/server of the checkout, the working directory of mvn). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = PORT, dir: File = File("stubs/server")) = BackendServer(dir, port)
    }
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: BackendServer.PORT
    BackendServer.start(port)
    println("Backend stand-in on http://127.0.0.1:$port/ (Ctrl-C stops it)")
}
