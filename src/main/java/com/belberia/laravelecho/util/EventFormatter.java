package com.belberia.laravelecho.util;

public final class EventFormatter {

    private String namespace;

    public EventFormatter() { }

    public EventFormatter(String namespace){
        this.namespace = namespace;
    }

    public String format(String event) {
        // If the event begins with a '.' or a '\\' strip that prefix and return the rest
        if (event.charAt(0) == '.' || event.charAt(0) == '\\') return event.substring(1);

        // Otherwise prepend the event with the namespace and convert dots to backslashes
        event = namespace.isEmpty() ? event : (namespace + '.' + event);
        return event.replace('.', '\\');
    }

    public void setNamespace(String namespace) { this.namespace = namespace; }
}
