/*
 * Stand-in web server (see WebServer): one answer, a status with a body.
 */
package com.music.channel.stub.web;

import java.nio.charset.StandardCharsets;

import org.json.simple.JSONObject;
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

    /** A JSON object of the given key, value pairs, in their order. */
    @SuppressWarnings("unchecked")
    static JSONObject object(Object... pairs) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put(pairs[i], pairs[i + 1]);
        }
        return o;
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
