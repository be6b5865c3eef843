package events;

import android.os.Bundle;

/** Takes the Bundle of an event. */
public interface BundleConsumer {
    void accept(Bundle bundle);
}
