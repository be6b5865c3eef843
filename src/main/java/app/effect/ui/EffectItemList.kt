/*
 * A list of effects that always starts with one default effect.
 */
package app.effect.ui

import com.qb.effect.ui.EffectFragment

class EffectItemList : ArrayList<EffectFragment.Effect>(){
    init {
        add(EffectFragment.Effect())
    }
}
