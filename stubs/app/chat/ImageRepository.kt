package app.chat

import app.chat.message.ImageMetaDao

/** Stand-in for the Close chat SDK's image store (not served): the stored images' meta data (image_meta). */
class ImageRepository(val imageMetaDao: ImageMetaDao)
