package protocol

/** ktor's HTTP headers under their renamed name. */
typealias ShopProductSyncHandler = io.ktor.http.Headers
