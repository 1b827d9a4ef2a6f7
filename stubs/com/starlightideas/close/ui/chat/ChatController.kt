package com.starlightideas.close.ui.chat

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.chat.message.ImageMetaDao
import app.chat.message.SurveyDao
import app.data.key.EntityKey
import app.data.model.QueueItem
import com.starlightideas.close.persistence.CloseDatabase
import entity.ChatMessageEntity
import entity.SurveyQuestionEntity
import java.io.File
import kotlin.concurrent.thread
import relation.ChatMessageWithAnswers

/**
 * Stand-in for the Close chat SDK's chat controller (not served): the actions of one chat screen. The image and
 * video viewers and links open as a view of their address; a survey's typed answer is kept on its question in the
 * chat database (SurveyDao).
 */
class ChatController(val fragment: Fragment) {
    fun goToImageViewer(url: String?) = openUrl(url)

    fun goToImageViewer(message: ChatMessageEntity) = openUrl(message.url)

    /** A queued photo message's photo (its image meta is kept under "QUEUE_ITEM" and the item's id). */
    fun goToImageViewer(item: QueueItem) {
        val database = CloseDatabase.getInstance(fragment.requireContext())
        var imagePath: String? = null
        thread { imagePath = ImageMetaDao(database).findImageMeta(EntityKey("QUEUE_ITEM", item.id))?.imagePath }.join()
        imagePath?.let { fragment.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(File(it)), "image/*")) }
    }

    fun goToVideoViewer(message: ChatMessageEntity) {
        if (message.url != null) fragment.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(message.url), "video/*"))
    }

    /** Whether [message] is one of the messages removed ([removedIds], by uuid). */
    fun isRemovedMessage(message: ChatMessageEntity, removedIds: List<String>) = message.uuid in removedIds

    fun openUrl(url: String?) {
        if (url != null) fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openUrl(message: ChatMessageEntity) = openUrl(message.url)

    @JvmName("surveyTextChanged\$close_channel_release")
    fun surveyTextChanged(survey: ChatMessageWithAnswers, question: SurveyQuestionEntity, text: String) {
        val database = CloseDatabase.getInstance(fragment.requireContext())
        thread { SurveyDao(database).insertSurveyQuestion(question.copy(valueString = text)) }.join()
    }
}
