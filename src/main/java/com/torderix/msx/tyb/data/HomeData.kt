/*
 * Plain data holders for the app's server replies: version check, notices, home navigation,
 * articles, ride-code banners, messages, feedback, journeys, stations, favourites, payments, voice
 * search and a few single-value results. Every field has a default, so each class can be built
 * with no arguments and then filled in by setters or a parser. Journey, Station and TravelPayment
 * implement Serializable, so they can be put into a Bundle or an Intent extra. The other classes
 * here cannot be passed that way as they stand.
 */
package com.torderix.msx.tyb.data

import java.io.Serializable

/**
 * upgradeType defaults to 2, so a version record built without it counts as an optional upgrade.
 * versionNum is numeric, while versionCode is text.
 */
data class NewVersionData(
    var versionNum: Int = 0,
    var versionCode: String = "",
    /** 1 forced, 2 optional */
    var upgradeType: Int = 2,
    var described: String? = null,
    var upgradeUrl: String = ""
)

/**
 * A notice that pops up once; link, when set, opens in the web page.
 */
data class NoReadTips(
    var id: Long = 0,
    var title: String = "",
    var content: String = "",
    var link: String? = null
)

/**
 * Holds the version check and the unread notice together. Either one may be null, so a reader has
 * to handle each being absent.
 */
data class HomeAllData(
    var mNewVersionData: NewVersionData? = null,
    var mNoReadTips: NoReadTips? = null
)

data class HotLine(
    var customerHotline: String? = null,
    var ticketHotline: String? = null
)

data class HomeNavbarConfig(
    val ridingPageList: ArrayList<RidingPage>? = null
)

data class RidingPage(
    var title: String = "",
    var imgUrl: String = "",
    var link: String = ""
)

data class Article(
    var id: Long = 0,
    var title: String = "",
    var summary: String? = null,
    var imgUrl: String? = null,
    var link: String = "",
    var publishTime: String? = null
)

/**
 * rotationDuration is kept as text, so a reader must parse it into a number of seconds. With no
 * value given, it is "5".
 */
data class QRCodeBanner(
    var id: String = "",
    var imgUrl: String = "",
    var link: String? = null,
    /** seconds each banner stays */
    var rotationDuration: String = "5"
)

/**
 * The ride code as the server gives it: the content to draw and how long it stays valid.
 */
data class RideQrCode(
    var content: String = "",
    var refreshSeconds: Int = 30
)

data class Message(
    var id: Long = 0,
    var type: Int = 0,
    var title: String = "",
    var content: String = "",
    var createTime: String = "",
    var read: Boolean = false
)

data class ReadAllResult(
    /** true when messages were marked read, false when there was nothing unread */
    var type: Boolean = false
)

/**
 * A piece of feedback with the staff's reply; imgUrls is comma-separated.
 */
data class Record(
    var id: Long = 0,
    var createTime: String = "",
    var propose: String = "",
    var imgUrls: String? = null,
    var replyTime: String? = null,
    var replyContent: String? = null
)

data class Journey(
    var deviceOrderNo: String = "",
    var inStationName: String? = null,
    var outStationName: String? = null,
    var inTime: String? = null,
    var outTime: String? = null
) : Serializable

data class Station(
    var lineNo: String = "",
    var lineName: String = "",
    var stationNo: String = "",
    var stationName: String = ""
) : Serializable

/**
 * The four lists start empty rather than null, so a station with no transfers, coverages,
 * entrances or facilities can be iterated without a null check.
 */
data class StationInfo(
    var stationNo: String = "",
    var stationName: String = "",
    var lineNo: String = "",
    var lineName: String = "",
    var favorite: Boolean = false,
    var busTransfers: ArrayList<BusTransfers> = arrayListOf(),
    var coverages: ArrayList<String> = arrayListOf(),
    var entrances: ArrayList<String> = arrayListOf(),
    var facilities: ArrayList<String> = arrayListOf()
)

data class BusTransfers(
    var busName: String = "",
    var busStation: String = "",
    var firstTime: String? = null,
    var lastTime: String? = null
)

data class StationCollectRecord(
    var id: Long = 0,
    var stationName: String = "",
    var stationNo: String = "",
    var lineNo: String = ""
) {
    /**
     * Returns only the station name, so anything that renders the record through toString shows
     * just that name. equals and hashCode still compare all four fields.
     */
    override fun toString(): String = stationName
}

data class LineCollectRecord(
    var id: Long = 0,
    var lineNo: String = "",
    var lineName: String = "",
    var startStation: String = "",
    var endStation: String = ""
)

data class TravelPayment(
    var orderNo: String = "",
    var amount: String = "",
    var advancePayMethod: String? = null
) : Serializable

data class PayUrl(
    var payMethod: String = "",
    var url: String = ""
)

data class VoiceToken(
    var appkey: String? = null,
    var appToken: String? = null
)

/**
 * texts may be null as well as empty, and a reader needs to handle both cases.
 */
data class VoiceSearchResult(
    val texts: ArrayList<VoiceSearchItem>? = null
)

data class Price(
    var price: String = "",
    var stationCount: Int = 0
)

data class BankCard(
    var bankName: String = "",
    var cardNo: String = ""
)

data class LostFound(
    var name: String = "",
    var station: String = "",
    var foundTime: String = ""
)

data class FaceStatus(
    var opened: Boolean = false
)

data class SignData(
    var value: String = ""
)
