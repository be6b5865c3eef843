package encoding;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Writer;

/** Encodes an upload's payload as JSON: its fields by name, through Gson. */
public final class PayloadEncoding {
    public static final PayloadEncoding jsonEncoder = new PayloadEncoding();

    private final Gson gson = new Gson();

    public String encode(Object payload) {
        return gson.toJson(payload);
    }

    /** Writes the JSON into writer and flushes it, so a buffering writer holds nothing back. */
    public void encode(Object payload, Writer writer) throws EncodingException, IOException {
        try {
            gson.toJson(payload, writer);
        } catch (JsonParseException e) {
            throw new EncodingException("Couldn't encode " + payload.getClass().getName(), e);
        }
        writer.flush();
    }
}
