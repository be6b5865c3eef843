package materials;

import com.qb.effect.resource.Material;

/** The material waiting to be applied on the effects camera. */
public class ActiveMaterial {
    public final Material material;

    public ActiveMaterial(Material material) {
        this.material = material;
    }
}
