package com.lorretec.reduce.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Locks a "send code" button while the countdown runs, showing the seconds left on it, then
 * gives back its text and unlocks it.
 */
public final class CountDown extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    private CountDown(TextView view, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.view = view;
        this.text = view.getText();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + "s");
    }

    /** Also called by screens to stop the countdown early. */
    @Override
    public void onFinish() {
        cancel();
        view.setText(text);
        view.setEnabled(true);
    }

    public static final class Builder {

        private TextView view;
        private long millisInFuture;

        public Builder setView(TextView view) {
            this.view = view;
            return this;
        }

        public Builder setMillisInFuture(long millisInFuture) {
            this.millisInFuture = millisInFuture;
            return this;
        }

        public CountDown build() {
            return new CountDown(view, millisInFuture);
        }
    }
}
