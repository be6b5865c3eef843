/*
 * Adapts one target object to six single-method callbacks: a guarded fetch, a cursor grouping
 * query, event handling through a relay, an album query result, a face confirmation and a task
 * action. Each method casts target to its own type, so an instance only serves the callbacks that
 * match its target.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kochava.core.job.job.internal.Job;
import com.kochava.core.task.action.internal.TaskActionListener;
import com.luck.lib.camerax.listener.OnFaceHeadConfirmListener;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.qb.camera.module.camera.ui.ChoosePictureActivity;
import com.qb.camera.module.swap.ui.RecentListActivity;

import eventsink.Event;
import eventsink.EventHandler;
import eventsink.PendingEventHandler;

import guard.Guard;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import media.MediaRepository;
import media.EventStoreUtils;

import relay.EventRelay;

import app.ui.DevLog;

public final class TargetCallbackDispatcher implements Guard.Block, EventStoreUtils.QueryFunction,
        EventHandler, TaskActionListener, OnQueryAllAlbumListener<LocalMediaFolder>, OnFaceHeadConfirmListener {
    public final Object target;

    public TargetCallbackDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public final Object execute() {
        return ((MediaRepository) target).fetch();
    }

    /**
     * Collects rows into the target map, keyed by the first column. For example, rows (7,a,x),
     * (7,b,y) and (9,c,z) leave {7: {Item(a,x), Item(b,y)}, 9: {Item(c,z)}}. The cursor is read
     * from its current position to the end and is not closed here, and the method always returns
     * null.
     */
    @Override
    public final Object apply(Object input) {
        Map map = (Map) target;
        Cursor cursor = (Cursor) input;
        // Groups the rows by the id in the first column
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new EventStoreUtils.Item(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void handle(Event event) {
        EventRelay relay = (EventRelay) target;
        // Locking the relay makes the pending check, the add and the delegate call one step with
        // respect to other code synchronized on the same relay.
        synchronized (relay) {
            // While the delegate is a PendingEventHandler, each event is also buffered in pending
            // and is still passed to the delegate.
            if (relay.delegate instanceof PendingEventHandler) {
                relay.pending.add(event);
            }
            relay.delegate.handle(event);
        }
    }

    @Override
    public final void onComplete(List<LocalMediaFolder> list) {
        ChoosePictureActivity activity = (ChoosePictureActivity) target;
        if (list != null && list.size() > 0) {
            activity.albumList.addAll(list);
            for (LocalMediaFolder folder : list) {
                DevLog.info(new StringBuilder("AllAlbumList, ").append(folder.getFolderName()).append(' ')
                        .append(folder.getFolderTotalNum()).append(' ').append(folder.getBucketId()).toString());
            }
            // The album id comes from the first entry of the accumulated albumList, which may hold
            // folders from earlier calls, so it is not necessarily the first entry of list.
            activity.albumId = activity.albumList.get(0).getBucketId();
            activity.loadPictures();
        }
        // The adapter is refreshed even when list is null or empty.
        BaseQuickAdapter adapter = activity.albumAdapter;
        if (adapter != null) {
            adapter.setList(activity.albumList);
        }
    }

    @Override
    public final void onConfirm() {
        RecentListActivity activity = (RecentListActivity) target;
        DevLog.info(new StringBuilder("结果：").append(activity.uploadedFaceUrl).toString());
        Intent intent = new Intent();
        intent.putExtra("faceImageUrl", activity.uploadedFaceUrl);
        // The caller reads the URL from the "faceImageUrl" extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public final void onTaskDoAction() {
        Job.f((Job) target);
    }
}
