/*
 * Runs a given TimerTask on its own Timer thread, once right after start and then every period
 * milliseconds, until stop cancels both timer and task.
 */
package app.util;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer {

    public Timer timer;
    public TimerTask task;
    public long period;

    public RepeatingTimer(long period, TimerTask action) {
        task = action;
        this.period = period;
        if (timer == null) {
            timer = new Timer();
        }
    }

    public void start() {
        // A cancelled timer or an already scheduled task makes this throw IllegalStateException,
        // so each instance can start only once.
        timer.schedule(task, 0, period);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            if (task != null) {
                task.cancel();
            }
        }
    }
}
