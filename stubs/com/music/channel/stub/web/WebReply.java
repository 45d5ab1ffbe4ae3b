/*
 * Stand-in web server (see WebServer): one answer, a status with a body.
 */
package com.music.channel.stub.web;

import java.nio.charset.StandardCharsets;

import org.json.simple.JSONValue;

final class WebReply {
    final int status;
    final String contentType;
    final byte[] body;

    WebReply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static WebReply json(Object value) {
        return json(200, value);
    }

    static WebReply json(int status, Object value) {
        return new WebReply(status, "application/json; charset=utf-8",
                JSONValue.toJSONString(value).getBytes(StandardCharsets.UTF_8));
    }

    static WebReply notFound() {
        return new WebReply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
