package contract;

import android.text.Editable;

import androidx.fragment.app.FragmentActivity;

/** Sends the user's feedback. */
public interface FeedbackPresenter {
    <C extends FragmentActivity> void submitFeedback(C activity, Editable titleInput, Editable contentInput);
}
