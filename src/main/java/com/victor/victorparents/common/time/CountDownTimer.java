/*
 * Uses Android's CountDownTimer only as a tick source and keeps its own deadline in ms. Each tick
 * takes one second off that deadline. While time remains, each tick reports days and two-digit
 * hours, minutes and seconds to the listener. Once the deadline reaches zero, each tick calls
 * onTimeFinish instead.
 */
package com.victor.victorparents.common.time;

public class CountDownTimer extends android.os.CountDownTimer {

    /**
     * Remaining time in ms shown to the listener. It is separate from millisInFuture and stays
     * zero unless set.
     */
    private long mDeadline;
    private CountDownTimerListener mListener;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public CountDownTimer(long millisInFuture, long countDownInterval, long deadline) {
        this(millisInFuture, countDownInterval);
        this.mDeadline = deadline;
    }

    public void setDeadline(long deadline) {
        this.mDeadline = deadline;
    }

    public void setListener(CountDownTimerListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onFinish() {
        // onTimeFinish is never called from here, only from onTick.
        this.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A fixed second is taken off whatever the countDownInterval, and before the check, so the
        // first report is already one second below the deadline that was set.
        mDeadline -= 1000;
        if (this.mDeadline > 0) {
            // split the remaining time into days and two-digit hours, minutes and seconds
            int totalSeconds = (int) (this.mDeadline / 1000);
            // Example: a deadline of 90061000 gives 90061 s, which yields days "1", hours "01",
            // minutes "01" and seconds "01".
            int seconds = totalSeconds % 60;
            int secondsTens = seconds / 10;
            int secondsOnes = seconds % 10;
            int totalMinutes = totalSeconds / 60;
            int minutes = totalMinutes % 60;
            int minutesTens = minutes / 10;
            int minutesOnes = minutes % 10;
            int totalHours = totalMinutes / 60;
            int hours = totalHours % 24;
            int hoursTens = hours / 10;
            int hoursOnes = hours % 10;
            int days = totalHours / 24;
            if (this.mListener != null) {
                this.mListener.onTime(days + "", "" + hoursTens + hoursOnes, "" + minutesTens + minutesOnes, "" + secondsTens + secondsOnes);
            }
        } else if (this.mListener != null) {
            this.mListener.onTimeFinish();
        }

    }
}
