package base;

import java.lang.ref.WeakReference;

/**
 * The presenter base of every screen: the view is held only through a weak reference, which the
 * activity or fragment sets when it is created and clears when it is destroyed.
 */
public class BasePresenter<V> {
    public WeakReference<V> view;

    public V getView() {
        return view == null ? null : view.get();
    }

    public V getMView() {
        return getView();
    }
}
