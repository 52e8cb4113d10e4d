package com.belberia.laravelecho;

/** Called with the socket event's arguments. */
@FunctionalInterface
public interface EchoCallback {
    void call(Object... args);
}
