/*
 * Reads and writes shop products and their properties in the chat database.
 * findProductsByMessageUuids returns observable data for the message-to-product link table, tied
 * to that table and the two product tables. The two __fetchRelationship methods fill maps owned by
 * the caller and keyed by uuid: products are read first, their uuids are gathered into a second
 * map, and that map is filled with properties before the product objects are built. insert writes
 * the product and then each property; replace updates the product, reads the stored properties and
 * reconciles them with the new list by uuid. Every write runs in its own transaction on __db.
 */
package app.chat.message

import android.database.Cursor
import app.data.local.DatabaseCallable
import app.data.local.EntityDeletionAdapter
import app.data.local.EntityUpdateAdapter
import app.data.local.InsertionAdapter
import app.database.EntityInsertionAdapter
import collections.RelationMap
import com.starlightideas.close.persistence.CloseDatabase_Impl
import converter.ListConverter
import entity.ShopProduct
import entity.ShopProductProperty
import model.ShopProductFull
import storage.LiveDataHolder
import storage.SqlQuery
import storage.SqlQueryFactory
import textutil.StringBuilderFactory
import java.util.ArrayList

/**
 * One instance serves a single CloseDatabase_Impl; every adapter is built once in the constructor
 * and kept for the life of the instance.
 */
class ShopProductDao_Impl {
  /**
   * Turns the stored paymentOptions text back into the product's payment options each time a
   * shop_product row is read.
   */
  val __listConverter: ListConverter = ListConverter(1)

  /**
   * The database used for every query, every transaction and the invalidation tracker.
   */
  val __db: CloseDatabase_Impl

  /**
   * Writes the product row in insert().
   */
  val __insertionAdapterOfShopProduct: EntityInsertionAdapter

  /**
   * Writes property rows through __insertProperty, for both insert() and replace().
   */
  val __insertionAdapterOfShopProductProperty: InsertionAdapter

  val __insertionAdapterOfShopProductProperty_1: InsertionAdapter

  val __deletionAdapterOfShopProduct: EntityDeletionAdapter

  /**
   * Used by replace() to delete stored properties whose uuid is no longer in the new list.
   */
  val __deletionAdapterOfShopProductProperty: EntityDeletionAdapter

  val __deletionAdapterOfShopProductProperty_1: EntityDeletionAdapter

  /**
   * Used by replace() to write the product row.
   */
  val __updateAdapterOfShopProduct: EntityUpdateAdapter

  /**
   * Used by replace() to write incoming properties whose uuid is already stored.
   */
  val __updateAdapterOfShopProductProperty: EntityDeletionAdapter

  public constructor(__db: CloseDatabase_Impl) {
    this.__db = __db
    this.__insertionAdapterOfShopProduct = EntityInsertionAdapter(this, __db, 26)
    this.__insertionAdapterOfShopProductProperty = InsertionAdapter(__db, 25)
    this.__insertionAdapterOfShopProductProperty_1 = InsertionAdapter(__db, 26)
    this.__deletionAdapterOfShopProduct = EntityDeletionAdapter(__db, 1)
    this.__deletionAdapterOfShopProductProperty = EntityDeletionAdapter(__db, 3)
    this.__deletionAdapterOfShopProductProperty_1 = EntityDeletionAdapter(__db, 6)
    this.__updateAdapterOfShopProduct = EntityUpdateAdapter(this, __db, 4)
    this.__updateAdapterOfShopProductProperty = EntityDeletionAdapter(__db, 8)
  }

  /**
   * Binds each uuid in list order, with a null element bound as SQL NULL, and hands the statement
   * to the invalidation tracker together with the three table names it is tied to. An empty list
   * still produces a statement with zero bound arguments.
   */
  fun findProductsByMessageUuids(uuids: List<String>): LiveDataHolder<*> {
    val _stringBuilder: StringBuilder = StringBuilderFactory.newStringBuilder("SELECT * FROM  chat_message_x_shop_product  WHERE chatMessageUuid in (")
    val _inputSize: Int = uuids.size
    com.bumptech.glide.c_2.f(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _statement: SqlQuery = SqlQueryFactory.acquire(_inputSize, _sql)
    // Arguments are 1-based. For ["m1","m2"] the binds land at positions 1 and 2, which matches
    // the acquire size of 2.
    var _argIndex: Int = 1
    for (_item: String? in uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    return __db.invalidationTracker.createLiveData(arrayOf("shop_product_property", "shop_product", "chat_message_x_shop_product"),
        true, DatabaseCallable(24, this, _statement, false))
  }

  /**
   * Fills each list in _map, keyed by shop_product uuid, with a ShopProductFull built from the
   * matching product row and that product's properties. The lists belong to the caller and are
   * only appended to; a key with no matching row keeps its list unchanged. For keys {"p1","p2"}
   * and one p1 row with two properties, _map["p1"] gains one ShopProductFull holding both
   * properties and _map["p2"] stays as it was.
   */
  fun __fetchRelationshipShopProductAsShopProductFull(_map: RelationMap<String, ArrayList<ShopProductFull>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size > 999) {
      // This method passes itself as the callback given to g_2.G and returns without running its
      // own query on the full map.
      androidx.camera.core.impl.utils.executor.g_2.G(_map) { __fetchRelationshipShopProductAsShopProductFull(it) }
      return
    }
    val _sb: StringBuilder = StringBuilderFactory.newStringBuilder("SELECT `uuid`,`typeCode`,`templateCode`,`numberOfImages`,`name`,`description`,`minimumQuantity`,`maximumQuantity`,`startQuantity`,`buyButtonText`,`currency`,`price`,`tax`,`priceInclTax`,`paymentOptions` FROM `shop_product` WHERE `uuid` IN (")
    val _inputSize: Int = __mapKeySet.size
    com.bumptech.glide.c_2.f(_inputSize, _sb)
    _sb.append(")")
    val _sql: String = _sb.toString()
    // Acquired with the key count, and keys are bound in the set's iteration order starting at
    // position 1.
    val _stmt: SqlQuery = SqlQueryFactory.acquire(_inputSize, _sql)
    var _argIndex: Int = 1
    for (_item: String? in __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = androidx.camera.core.c_2.F(__db, _stmt, true)
    try {
      // If the key column index comes back as -1, the method returns and the finally block still
      // closes the cursor, leaving _map untouched.
      val _itemKeyIndex: Int = android.support.v4.media.session.b_2.X(_cursor, "uuid")
      if (_itemKeyIndex == -1) {
        return
      }
      // These are fixed positions that follow the column order of the SELECT above. Adding or
      // reordering a selected column means shifting them to match.
      val _cursorIndexOfUuid: Int = 0
      val _cursorIndexOfTypeCode: Int = 1
      val _cursorIndexOfTemplateCode: Int = 2
      val _cursorIndexOfNumberOfImages: Int = 3
      val _cursorIndexOfName: Int = 4
      val _cursorIndexOfDescription: Int = 5
      val _cursorIndexOfMinimumQuantity: Int = 6
      val _cursorIndexOfMaximumQuantity: Int = 7
      val _cursorIndexOfStartQuantity: Int = 8
      val _cursorIndexOfBuyButtonText: Int = 9
      val _cursorIndexOfCurrency: Int = 10
      val _cursorIndexOfPrice: Int = 11
      val _cursorIndexOfTax: Int = 12
      val _cursorIndexOfPriceInclTax: Int = 13
      val _cursorIndexOfPaymentOptions: Int = 14
      // Collect the product keys first so that all properties are loaded in one go
      val _collectionShopProductProperty: RelationMap<String, ArrayList<ShopProductProperty>> = RelationMap<String, ArrayList<ShopProductProperty>>(0)
      // First pass: each distinct non-null product uuid becomes a key with an empty property list,
      // and the containsKey check skips repeats.
      while (_cursor.moveToNext()) {
        val _tmpPropertyKey: String?
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpPropertyKey = null
        } else  {
          _tmpPropertyKey = _cursor.getString(_cursorIndexOfUuid)
        }
        if (_tmpPropertyKey != null && !_collectionShopProductProperty.containsKey(_tmpPropertyKey)) {
          _collectionShopProductProperty.put(_tmpPropertyKey, ArrayList<ShopProductProperty>())
        }
      }
      // Rewinds to before the first row so the second loop reads every row again; without it,
      // moveToNext would return false at once.
      _cursor.moveToPosition(-1)
      // Fills every property list in one call before any ShopProductFull is built, so the lookups
      // below read complete lists.
      __fetchRelationshipShopProductPropertyAsShopProductProperty(_collectionShopProductProperty)
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else  {
          _tmpKey = _cursor.getString(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          // A row whose uuid has no list in _map adds nothing.
          val _tmpRelation: ArrayList<ShopProductFull>? = _map.get(_tmpKey)
          if (_tmpRelation != null) {
            val _item_1: ShopProductFull
            val _tmpProduct: ShopProduct
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else  {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpTypeCode: Long
            _tmpTypeCode = _cursor.getLong(_cursorIndexOfTypeCode)
            val _tmpTemplateCode: Long
            _tmpTemplateCode = _cursor.getLong(_cursorIndexOfTemplateCode)
            val _tmpNumberOfImages: Int
            _tmpNumberOfImages = _cursor.getInt(_cursorIndexOfNumberOfImages)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else  {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else  {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpMinimumQuantity: Int
            _tmpMinimumQuantity = _cursor.getInt(_cursorIndexOfMinimumQuantity)
            val _tmpMaximumQuantity: Int
            _tmpMaximumQuantity = _cursor.getInt(_cursorIndexOfMaximumQuantity)
            val _tmpStartQuantity: Int
            _tmpStartQuantity = _cursor.getInt(_cursorIndexOfStartQuantity)
            val _tmpBuyButtonText: String?
            if (_cursor.isNull(_cursorIndexOfBuyButtonText)) {
              _tmpBuyButtonText = null
            } else  {
              _tmpBuyButtonText = _cursor.getString(_cursorIndexOfBuyButtonText)
            }
            val _tmpCurrency: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null
            } else  {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            }
            val _tmpPrice: Int?
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null
            } else  {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice)
            }
            val _tmpTax: Int?
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmpTax = null
            } else  {
              _tmpTax = _cursor.getInt(_cursorIndexOfTax)
            }
            val _tmpPriceInclTax: Int?
            if (_cursor.isNull(_cursorIndexOfPriceInclTax)) {
              _tmpPriceInclTax = null
            } else  {
              _tmpPriceInclTax = _cursor.getInt(_cursorIndexOfPriceInclTax)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPaymentOptions)) {
              _tmp = null
            } else  {
              _tmp = _cursor.getString(_cursorIndexOfPaymentOptions)
            }
            // paymentOptions is stored as text. A null column passes null to fromJson.
            val _tmpPaymentOptions = __listConverter.fromJson(_tmp)
            _tmpProduct = ShopProduct(_tmpUuid,_tmpTypeCode,_tmpTemplateCode,_tmpNumberOfImages,_tmpName,_tmpDescription,_tmpMinimumQuantity,_tmpMaximumQuantity,_tmpStartQuantity,_tmpBuyButtonText,_tmpCurrency,_tmpPrice,_tmpTax,_tmpPriceInclTax,_tmpPaymentOptions)
            val _tmpKey_1: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpKey_1 = null
            } else  {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpProperties: ArrayList<ShopProductProperty>?
            if (_tmpKey_1 != null) {
              _tmpProperties = _collectionShopProductProperty.get(_tmpKey_1)
            } else  {
              _tmpProperties = ArrayList()
            }
            _item_1 = ShopProductFull()
            _item_1.product = _tmpProduct
            // Every non-null uuid was put into _collectionShopProductProperty in the first pass,
            // so the lookup finds a list here. A product with no properties keeps the empty list
            // created in that pass.
            _item_1.properties = _tmpProperties!!
            _tmpRelation.add(_item_1)
          }
        }
      }
      return
    } finally {
      // Closing in finally also covers the early return taken when the key column is missing.
      _cursor.close()
    }
  }

  /**
   * Commits the product row in its own transaction before any property is written. Each property
   * then goes through __insertProperty in a separate transaction, in list order. An empty
   * properties list writes only the product.
   */
  fun insert(shopProductFull: ShopProductFull): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfShopProduct.insert(shopProductFull.product)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
    for (_item: ShopProductProperty in shopProductFull.properties) {
      __insertProperty(_item)
    }
  }

  /**
   * Shared by insert() and by replace(), which calls it for properties whose uuid is not yet
   * stored.
   */
  fun __insertProperty(property: ShopProductProperty): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfShopProductProperty.insert(property)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Follows the same pattern as the product fetch but is keyed by shopProductUuid: each selected
   * row is appended as a ShopProductProperty to the list for its product. Lists are appended to
   * and never cleared, so a product with no rows keeps its empty list.
   */
  fun __fetchRelationshipShopProductPropertyAsShopProductProperty(_map: RelationMap<String, ArrayList<ShopProductProperty>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (_map.size > 999) {
      androidx.camera.core.impl.utils.executor.g_2.G(_map) { __fetchRelationshipShopProductPropertyAsShopProductProperty(it) }
      return
    }
    val _sb: StringBuilder = StringBuilderFactory.newStringBuilder("SELECT `uuid`,`shopProductUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value` FROM `shop_product_property` WHERE `shopProductUuid` IN (")
    val _inputSize: Int = __mapKeySet.size
    com.bumptech.glide.c_2.f(_inputSize, _sb)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SqlQuery = SqlQueryFactory.acquire(_inputSize, _sql)
    var _argIndex: Int = 1
    for (_item: String? in __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = androidx.camera.core.c_2.F(__db, _stmt, false)
    try {
      val _itemKeyIndex: Int = android.support.v4.media.session.b_2.X(_cursor, "shopProductUuid")
      // A -1 key column index returns early and leaves every list in _map unchanged; the cursor is
      // still closed in finally.
      if (_itemKeyIndex == -1) {
        return
      }
      // These are fixed positions matching the nine columns of the SELECT above, in order.
      val _cursorIndexOfUuid: Int = 0
      val _cursorIndexOfShopProductUuid: Int = 1
      val _cursorIndexOfGroupCode: Int = 2
      val _cursorIndexOfGroupSortOrder: Int = 3
      val _cursorIndexOfGroupName: Int = 4
      val _cursorIndexOfKeyCode: Int = 5
      val _cursorIndexOfKeySortOrder: Int = 6
      val _cursorIndexOfKeyName: Int = 7
      val _cursorIndexOfValue: Int = 8
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else  {
          _tmpKey = _cursor.getString(_itemKeyIndex)
        }
        // A null shopProductUuid, or one with no list in _map, adds nothing.
        if (_tmpKey != null) {
          val _tmpRelation: ArrayList<ShopProductProperty>? = _map.get(_tmpKey)
          if (_tmpRelation != null) {
            val _item_1: ShopProductProperty
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else  {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpShopProductUuid: String?
            if (_cursor.isNull(_cursorIndexOfShopProductUuid)) {
              _tmpShopProductUuid = null
            } else  {
              _tmpShopProductUuid = _cursor.getString(_cursorIndexOfShopProductUuid)
            }
            val _tmpGroupCode: Int
            _tmpGroupCode = _cursor.getInt(_cursorIndexOfGroupCode)
            val _tmpGroupSortOrder: Int
            _tmpGroupSortOrder = _cursor.getInt(_cursorIndexOfGroupSortOrder)
            val _tmpGroupName: String?
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null
            } else  {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
            }
            val _tmpKeyCode: Int
            _tmpKeyCode = _cursor.getInt(_cursorIndexOfKeyCode)
            val _tmpKeySortOrder: Int
            _tmpKeySortOrder = _cursor.getInt(_cursorIndexOfKeySortOrder)
            val _tmpKeyName: String?
            if (_cursor.isNull(_cursorIndexOfKeyName)) {
              _tmpKeyName = null
            } else  {
              _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName)
            }
            val _tmpValue: String?
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null
            } else  {
              _tmpValue = _cursor.getString(_cursorIndexOfValue)
            }
            _item_1 = ShopProductProperty(_tmpUuid,_tmpShopProductUuid,_tmpGroupCode,_tmpGroupSortOrder,_tmpGroupName,_tmpKeyCode,_tmpKeySortOrder,_tmpKeyName,_tmpValue)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Brings the stored product and its properties in line with shopProductFull. It updates the
   * product row, reads the properties stored under its uuid, and then updates, inserts or deletes
   * properties by uuid. Each of these steps runs in its own transaction.
   */
  fun replace(shopProductFull: ShopProductFull): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfShopProduct.handle(shopProductFull.product)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
    val shopProductUuid: String? = shopProductFull.product.uuid
    val _sql: String = "SELECT * FROM shop_product_property WHERE shopProductUuid = ?"
    val _statement: SqlQuery = SqlQueryFactory.acquire(1, _sql)
    var _argIndex: Int = 1
    // A null uuid is bound as NULL. Under SQL, shopProductUuid = NULL matches no row, so nothing
    // stored is read and every incoming property is inserted.
    if (shopProductUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, shopProductUuid)
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    val existingProperties: ArrayList<ShopProductProperty>
    try {
      // The read runs inside a transaction that is marked successful only after all rows are
      // copied. The statement is released only after the cursor is closed.
      val _cursor: Cursor = androidx.camera.core.c_2.F(__db, _statement, false)
      try {
        val _cursorIndexOfUuid: Int = android.support.v4.media.session.b_2.Y(_cursor, "uuid")
        val _cursorIndexOfShopProductUuid: Int = android.support.v4.media.session.b_2.Y(_cursor, "shopProductUuid")
        val _cursorIndexOfGroupCode: Int = android.support.v4.media.session.b_2.Y(_cursor, "groupCode")
        val _cursorIndexOfGroupSortOrder: Int = android.support.v4.media.session.b_2.Y(_cursor, "groupSortOrder")
        val _cursorIndexOfGroupName: Int = android.support.v4.media.session.b_2.Y(_cursor, "groupName")
        val _cursorIndexOfKeyCode: Int = android.support.v4.media.session.b_2.Y(_cursor, "keyCode")
        val _cursorIndexOfKeySortOrder: Int = android.support.v4.media.session.b_2.Y(_cursor, "keySortOrder")
        val _cursorIndexOfKeyName: Int = android.support.v4.media.session.b_2.Y(_cursor, "keyName")
        val _cursorIndexOfValue: Int = android.support.v4.media.session.b_2.Y(_cursor, "value")
        // Capacity starts at the row count, so the list fills without growing.
        val _result: ArrayList<ShopProductProperty> = ArrayList<ShopProductProperty>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: ShopProductProperty
          val _tmpUuid: String?
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null
          } else  {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          }
          val _tmpShopProductUuid: String?
          if (_cursor.isNull(_cursorIndexOfShopProductUuid)) {
            _tmpShopProductUuid = null
          } else  {
            _tmpShopProductUuid = _cursor.getString(_cursorIndexOfShopProductUuid)
          }
          val _tmpGroupCode: Int
          _tmpGroupCode = _cursor.getInt(_cursorIndexOfGroupCode)
          val _tmpGroupSortOrder: Int
          _tmpGroupSortOrder = _cursor.getInt(_cursorIndexOfGroupSortOrder)
          val _tmpGroupName: String?
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null
          } else  {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
          }
          val _tmpKeyCode: Int
          _tmpKeyCode = _cursor.getInt(_cursorIndexOfKeyCode)
          val _tmpKeySortOrder: Int
          _tmpKeySortOrder = _cursor.getInt(_cursorIndexOfKeySortOrder)
          val _tmpKeyName: String?
          if (_cursor.isNull(_cursorIndexOfKeyName)) {
            _tmpKeyName = null
          } else  {
            _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName)
          }
          val _tmpValue: String?
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null
          } else  {
            _tmpValue = _cursor.getString(_cursorIndexOfValue)
          }
          _item = ShopProductProperty(_tmpUuid,_tmpShopProductUuid,_tmpGroupCode,_tmpGroupSortOrder,_tmpGroupName,_tmpKeyCode,_tmpKeySortOrder,_tmpKeyName,_tmpValue)
          _result.add(_item)
        }
        __db.setTransactionSuccessful()
        existingProperties = _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
    // Update properties that still exist, insert new ones and delete the rest
    val propsToReplace = existingProperties.associateBy(ShopProductProperty::uuid).toMutableMap()
    for (value: ShopProductProperty in shopProductFull.properties) {
      val _tmp: Boolean = propsToReplace.containsKey(value.uuid)
      // Example: stored {p1, p2} and incoming {p1, p3}. p1 is updated and removed from the map, p3
      // is inserted, and p2 is left for the deletion loop below.
      if (_tmp) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
          __updateAdapterOfShopProductProperty.handle(value)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
        // Removing the key keeps a matched property out of the deletion loop. A second incoming
        // property with the same uuid then finds no key and goes to __insertProperty.
        propsToReplace.remove(value.uuid)
      } else {
        __insertProperty(value)
      }
    }
    if (!propsToReplace.isEmpty()) {
      // What remains was stored but is absent from the new list; each such property is deleted in
      // its own transaction.
      for (_item_1: ShopProductProperty in propsToReplace.values) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
          __deletionAdapterOfShopProductProperty.handle(_item_1)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }
  }
}
