/*
 * Stand-in web server (see WebServer): one request as the services read it, with the host name
 * taken from the Host header and the query parameters decoded.
 */
package com.music.channel.stub.web;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

final class WebRequest {
    final String method;
    final String host;
    final String path;
    final Map<String, String> query = new HashMap<String, String>();
    final String body;

    WebRequest(String method, String host, String path, String rawQuery, String body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.body = body;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(name), decode(value));
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    String param(String name) {
        return query.get(name);
    }

    /** The parameter as a number, or def when it is missing or not a number. */
    int intParam(String name, int def) {
        try {
            return Integer.parseInt(query.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The path split at "/", without the leading empty part. */
    String[] segments() {
        return path.substring(1).split("/");
    }
}
