package barcode.encode;

import com.google.zxing.EncodeHintType;

import java.util.EnumMap;
import java.util.Map;

/** The writers hand on to ZXing's; their EncodeHint keys become ZXing's hint types of the same name. */
public final class ZxingHints {
    private ZxingHints() {
    }

    public static Map<EncodeHintType, Object> of(Map hints) {
        Map<EncodeHintType, Object> result = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            for (Object item : hints.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                result.put(EncodeHintType.valueOf(((EncodeHint) entry.getKey()).name()), entry.getValue());
            }
        }
        return result;
    }
}
