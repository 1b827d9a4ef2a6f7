package product

/** The Close chat SDK's shop product (stand-in entity.ShopProduct). */
typealias ShopProduct = entity.ShopProduct
