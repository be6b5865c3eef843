package com.qb.effect.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.effectsar.labcv.effectsdk.RenderManager;

import effect.EffectManager;
import effect.RenderConfigProvider;
import license.LicenseHelper;
import manager.ResourceManager;

/**
 * A screen that uses the effects renderer: it makes the renderer and its EffectManager. The renderer
 * starts only with the SDK's licence file; without it the effect requests are refused and the screen
 * works without effects.
 */
public abstract class BaseEffectActivity extends AppCompatActivity {
    public EffectManager effectManager;
    public Context context;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        RenderManager renderManager = new RenderManager();
        LicenseHelper license = LicenseHelper.getInstance(this);
        renderManager.init(this, new RenderConfigProvider(this).getModelDir(),
                license.getLicensePath(), true, license.getLicenseType() == 2, 0);
        effectManager = new EffectManager(this, renderManager);
        ResourceManager.INSTANCE.setEffectManager(effectManager);
    }
}
