package response;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/** Reads the log endpoint's JSON answer. */
public final class ResponseParser {
    private ResponseParser() {
    }

    /**
     * Returns a ParsedResponse with the answer's nextRequestWaitMillis (a number or a numeric string); 0 when
     * the answer has none.
     */
    public static ParsedResponse parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long waitMillis = 0L;
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                waitMillis = json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new ParsedResponse(waitMillis);
    }
}
