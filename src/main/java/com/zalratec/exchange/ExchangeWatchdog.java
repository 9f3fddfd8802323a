package com.zalratec.exchange;

import com.zalratec.lifecycle.Cancellable;

import java.util.Timer;
import java.util.TimerTask;

/** Cancels a data exchange that has not ended within its time out (milliseconds). */
public final class ExchangeWatchdog {
    public final Timer timer = new Timer(true);
    private final long timeout;
    private final Cancellable exchange;

    public ExchangeWatchdog(long timeout, Cancellable exchange) {
        this.timeout = timeout;
        this.exchange = exchange;
    }

    public void start() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                exchange.cancel();
            }
        }, timeout);
    }
}
