/*
 * Binds the home page: a ConstraintLayout root with one RecyclerView. inflate builds the tree
 * without a parent and passes it to bind. bind requires the rv child and throws a
 * NullPointerException naming it when absent. Otherwise it builds the binding from the cast root
 * and the list.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * 首页布局
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rv;

    /**
     * Stores both views as given, without checks.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull RecyclerView rv) {
        this.rootLayout = rootLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root stays detached until the caller adds it.
        return bind(inflater.inflate(R.layout.fragment_home, null, false));
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout.
            return new FragmentHomeBinding((ConstraintLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
