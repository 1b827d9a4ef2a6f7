package runtime

/** The events-overview sync handler under the name the password provider imports. */
typealias ShopProductSyncHandler = dao.ShopProductSyncHandler
