/*
 * Watches a survey answer field. The question, message, carousel entry, position and focus flag
 * are captured once at construction. On every text change it passes the new text to the fragment's
 * chat controller, then refreshes the fragment's answer.
 */
package app.click;

import android.text.Editable;
import android.text.TextWatcher;

import entity.SurveyQuestionEntity;
import carousel.CarouselContent;
import relation.ChatMessageWithAnswers;

public final class SearchTextWatcher implements TextWatcher {
    public final ChatMessageWithAnswers item;
    public final boolean focused;
    public final CarouselContent entry;
    public final SurveyFragment owner;
    public final int position;
    public final SurveyQuestionEntity section;

    public SearchTextWatcher(SurveyFragment surveyFragment, ChatMessageWithAnswers chatMessageWithAnswers, SurveyQuestionEntity surveyQuestionEntity, CarouselContent carouselContent, int position, boolean focused) {
        this.owner = surveyFragment;
        this.item = chatMessageWithAnswers;
        this.section = surveyQuestionEntity;
        this.entry = carouselContent;
        this.position = position;
        this.focused = focused;
    }

    /**
     * Only onTextChanged acts; this callback and beforeTextChanged are left empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null" rather than throwing.
        String text = String.valueOf(charSequence);
        SurveyFragment surveyFragment = this.owner;
        surveyFragment.chatController.surveyTextChanged$close_channel_release(this.item, this.section, text);
        // Runs after the controller has the text. It uses the position and focus flag captured at
        // construction, not values read again from the view.
        surveyFragment.updateSurveyAnswer(this.entry.content, this.item, this.position, this.focused);
    }
}
