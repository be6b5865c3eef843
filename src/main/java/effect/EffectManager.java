package effect;

import android.content.Context;
import android.text.TextUtils;

import com.effectsar.labcv.effectsdk.RenderManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The effects camera's side of the renderer: it keeps what the screen asked for (sticker,
 * composer nodes, node parameters, beauty level) and hands each request on to the renderer;
 * refusalListener hears of each request the renderer refused.
 */
public class EffectManager {
    public final Context context;
    public final RenderManager renderManager;
    public final Helper helper;
    public final PathProvider pathProvider;
    public String stickerPath;
    public float beautyLevel;
    /** The node parameters set, one entry per node and key. */
    public final List<EffectItem> effectItems = new ArrayList<>();
    public RefusalListener refusalListener;

    public EffectManager(Context context, RenderManager renderManager) {
        this.context = context;
        this.renderManager = renderManager;
        this.helper = new Helper();
        this.pathProvider = new PathProvider(new File(context.getFilesDir(), "resource/composer").getAbsolutePath() + File.separator);
    }

    /** Sets a composer node's parameter; false when the renderer refused it. */
    public boolean setParam(String node, String key, float value) {
        EffectItem item = null;
        for (EffectItem each : effectItems) {
            if (TextUtils.equals(each.name, node) && TextUtils.equals(each.key, key)) {
                item = each;
            }
        }
        if (item == null) {
            item = new EffectItem(node, key);
            effectItems.add(item);
        }
        item.value = value;
        String path = node.contains(context.getPackageName()) ? node : pathProvider.getDir() + node;
        return accepted(renderManager.updateComposerNodes(path, key, value), path);
    }

    /** Sets the beauty level; false when the renderer refused it. */
    public boolean setBeautyLevel(float level) {
        beautyLevel = level;
        return accepted(renderManager.setBeautyIntensity(level), "beauty");
    }

    private boolean accepted(int result, String request) {
        if (result != RenderManager.RET_OK && refusalListener != null) {
            refusalListener.onRefused(request);
        }
        return result == RenderManager.RET_OK;
    }

    /** Hears of a request the renderer refused: the sticker or node path, or "beauty". */
    public interface RefusalListener {
        void onRefused(String request);
    }

    public static final class EffectItem {
        public final String name;
        public final String key;
        public float value;

        public EffectItem(String name, String key) {
            this.name = name;
            this.key = key;
        }
    }

    /** Sticker and composer node requests; composerNodes holds the node paths now applied. */
    public final class Helper {
        public final Set<String> composerNodes = new LinkedHashSet<>();

        public boolean setSticker(String path) {
            return accepted(renderManager.setSticker(path), path);
        }

        public boolean appendComposerNodes(String[] nodes) {
            for (String node : nodes) {
                composerNodes.add(node);
            }
            return accepted(renderManager.appendComposerNodes(nodes), String.join(",", nodes));
        }

        public boolean removeComposerNodes(String[] nodes) {
            for (String node : nodes) {
                composerNodes.remove(node);
            }
            return accepted(renderManager.removeComposerNodes(nodes), String.join(",", nodes));
        }
    }

    /** Where the composer node resources are. */
    public static final class PathProvider {
        private final String dir;

        public PathProvider(String dir) {
            this.dir = dir;
        }

        public String getDir() {
            return dir;
        }
    }
}
