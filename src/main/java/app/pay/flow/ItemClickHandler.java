/*
 * Serves as one list click listener for two screens and picks its behaviour by type. With 0 the
 * host is a ChoosePayActivity and the click moves the pay-option selection. With any other value
 * the host is a TemplateFragment and the click opens SwapFaceActivity for the tapped template.
 * host must match type, since each branch casts it and a mismatch throws ClassCastException on the
 * first click.
 */
package app.pay.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.galberio.entity.SwapMediaEntity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.module.pay.ChoosePayActivity;
import com.qb.camera.module.pay.ChoosePayAdapter;
import com.qb.camera.module.swap.ui.SwapFaceActivity;
import com.qb.camera.module.swap.ui.TemplateFragment;

import java.util.Objects;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ItemClickHandler implements OnItemClickListener {
    // 0 selects a pay option, any other value opens a template
    public final int type;
    /**
     * Either a ChoosePayActivity or a TemplateFragment, cast on each click according to type.
     */
    public final Object host;

    public ItemClickHandler(Object host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
        switch (this.type) {
            case 0: {
                final ChoosePayActivity choosePayActivity = (ChoosePayActivity) this.host;
                Intrinsics.checkNotNullParameter(choosePayActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                final ChoosePayAdapter choosePayAdapter = choosePayActivity.choosePayAdapter;
                // choosePayAdapter is a late-initialized property, so a click before it is set
                // throws instead of being ignored.
                if (choosePayAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("choosePayAdapter");
                    throw null;
                }
                final int selectedPosition = choosePayAdapter.selectedPosition;
                choosePayAdapter.selectedPosition = position;
                // Both the new and the previous row are notified with the payload select, so only
                // those two rows rebind instead of the whole list; tapping the already selected
                // row notifies the same position twice.
                choosePayAdapter.notifyItemChanged(position, "select");
                choosePayAdapter.notifyItemChanged(selectedPosition, "select");
                return;
            }
            default: {
                final TemplateFragment templateFragment = (TemplateFragment) this.host;
                Intrinsics.checkNotNullParameter(templateFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                final Activity activity = templateFragment.getActivity();
                // A click is dropped without feedback when the fragment has no activity, no
                // adapter, or no item at position.
                if (activity != null) {
                    final BaseQuickAdapter adapter = templateFragment.adapter;
                    if (adapter != null) {
                        final SwapMediaEntity swapMediaEntity = (SwapMediaEntity) adapter.getItem(position);
                        if (swapMediaEntity != null) {
                            new Bundle().putString("template_id", swapMediaEntity.getId());
                            Objects.requireNonNull(SwapFaceActivity.Companion);
                            // The entity, its media type and its cover URL travel as separate
                            // extras under MEDIA_ENTITY, MEDIA_TYPE and MEDIA_IMAGE_URL for the
                            // started activity to read.
                            final Intent intent = new Intent(activity, SwapFaceActivity.class);
                            intent.putExtra("MEDIA_ENTITY", swapMediaEntity);
                            intent.putExtra("MEDIA_TYPE", swapMediaEntity.getMediaType());
                            intent.putExtra("MEDIA_IMAGE_URL", swapMediaEntity.getCoverUrl());
                            activity.startActivity(intent);
                        }
                    }
                }
                return;
            }
        }
    }
}
