/*
 * Resource-load listener. When loading finishes, it saves the app's versionCode to shared
 * preferences. It then initialises a RenderManager with the model directory, the license path and
 * type, and a flag for OpenGL ES 3.0 support. It turns on the built-in sensor only when init
 * returns 0. The loading callback only logs, and context always returns the application instance.
 */
package app.init

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import app.ui.AppLog
import com.effectsar.labcv.effectsdk.RenderManager
import com.qb.camera.App
import effect.RenderConfigProvider
import license.LicenseHelper
import loader.ResourceLoader.LoadListener
import prefs.PreferenceStore
import provider.ResourceProvider

/**
 * 特效SDK初始化回调
 */
class RenderInitCallback :
    LoadListener {

    /**
     * 所有资源加载完成
     */
    override fun onResourcesLoaded() {
        AppLog.info("\u8d44\u6e90\u52a0\u8f7d\u5b8c\u6210")
        // 记录versionCode
        val store = PreferenceStore.getInstance(
            App.instance
        )
        // Stays -1 when the package lookup fails, so -1 is what gets stored in that case.
        var versionCode = -1
        val context = App.instance
        try {
            val packageManager = context.packageManager
            val packInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // apply writes asynchronously, so the value may not be on disk yet when render setup
        // starts.
        store.sharedPreferences.edit().putInt("versionCode", versionCode).apply()

        val strictCheck = true
        try {
            val configProvider: ResourceProvider = RenderConfigProvider(App.instance)
            //设置证书
            val licenseHelper =
                LicenseHelper.getInstance(App.instance)
            //支持OpenGL ES 3.0时为1
            var glVersion = 0
            val am =
                App.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val configurationInfo = am.deviceConfigurationInfo
            // reqGlEsVersion holds the major version in its upper 16 bits, so 0x30000 is ES 3.0; a
            // 3.1 device reporting 0x30001 also gets 1.
            if (configurationInfo.reqGlEsVersion >= 0x30000) {
                glVersion = 1
            }

            val renderManager = RenderManager()
            // The license-type argument is true only when licenseType equals 2.
            val result = renderManager.init(
                App.instance,
                configProvider.getModelDir(),
                licenseHelper.licensePath,
                strictCheck,
                licenseHelper.licenseType == 2,
                glVersion
            )
            if (result == 0) {
                val sensorResult = renderManager.useBuiltinSensor(true)
                Log.e("","useBuiltinSensor:$sensorResult")
            }
        } catch (e : Exception) {
            // Config, license and render failures are all swallowed here, so callers get no sign
            // that setup failed.
            e.printStackTrace()
        }
    }

    override val context: Context
        get() = App.instance

    override fun onResourcesLoading() {
        AppLog.info("\u52a0\u8f7d\u8d44\u6e90\u4e2d...")
    }

}
