// Stand-in for Glide's CustomTarget under the obfuscated name s0.c, whose subclasses implement d (the
// resource is ready) and j (the load is cleared); it hands on to the real CustomTarget.
package s0;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c<T> extends CustomTarget<T> {

    public abstract void d(T resource);

    public abstract void j(Drawable placeholder);

    @Override
    public final void onResourceReady(T resource, Transition<? super T> transition) {
        d(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        j(placeholder);
    }
}
