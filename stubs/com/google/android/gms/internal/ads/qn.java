// Stand-in for the ads library's HTTP network: fetches a request's address through its stack and reads the answer.
package com.google.android.gms.internal.ads;

import common.UrlConnectionStack;
import network.TextRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class qn {
    private static final Pattern MAX_AGE = Pattern.compile("max-age=(\\d+)");
    private final UrlConnectionStack stack;

    public qn(UrlConnectionStack stack) {
        this.stack = stack;
    }

    /** The answer, fresh for its Cache-Control max-age; a status outside 2xx is an IOException. */
    public W3.Entry a(TextRequest request) throws IOException {
        HttpURLConnection connection = stack.open(request.url);
        try {
            int status = connection.getResponseCode();
            boolean ok = status / 100 == 2;
            InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!ok) {
                throw new IOException("HTTP " + status + ": " + body);
            }
            String cacheControl = connection.getHeaderField("Cache-Control");
            Matcher maxAge = MAX_AGE.matcher(cacheControl == null ? "" : cacheControl);
            long lifetime = maxAge.find() ? Long.parseLong(maxAge.group(1)) * 1000 : 0;
            return new W3.Entry(body, System.currentTimeMillis() + lifetime);
        } finally {
            connection.disconnect();
        }
    }
}
