package com.belberia.laravelecho

/** Where the Echo server is, the headers sent with each channel subscription, and the events' namespace. */
class EchoOptions {
    var host: String = "http://127.0.0.1:6001"
    var headers: MutableMap<String, String> = mutableMapOf()
    var namespace: String = "App.Events"
}
