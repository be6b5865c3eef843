package transport;

import java.net.URL;

import data.Payload;
import encoding.PayloadEncoding;

/** Sends batches of log events to a log endpoint over HTTP. */
public final class CctTransportBackend {
    /** Read timeout of the upload connection, in milliseconds. */
    public final int readTimeout;
    public final PayloadEncoding encoder;

    public CctTransportBackend(PayloadEncoding encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    /** One upload: where to, the API key to send (or null), and what. */
    public static final class Request {
        public final URL url;
        public final String apiKey;
        public final Payload payload;

        public Request(URL url, String apiKey, Payload payload) {
            this.url = url;
            this.apiKey = apiKey;
            this.payload = payload;
        }
    }

    /** How an upload went: the HTTP status, the new endpoint of a redirect (or null), the wait before the next. */
    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long waitMillis;

        public Response(int code, URL redirectUrl, long waitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.waitMillis = waitMillis;
        }
    }
}
