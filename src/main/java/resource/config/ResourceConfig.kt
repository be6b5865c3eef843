/*
 * Configuration for effect resources. The directory comes from a Builder, and the other text
 * fields start empty and are set afterwards.
 */
package resource.config

import app.context.AppContextHolder
import java.io.File

//配置特效资源的类
class ResourceConfig(builder: Builder) {

    /**
     * 资源文件所在的目录
     */
     var resourcePath : File = builder.resourcePath

     var tag: String = ""

    var prefix: String = ""

    var suffix: String = ""

    /**
     * 资源的label
     */
     var label: String = ""

     var note: String = ""

     var remark: String = ""

    //builder类定义，未设置资源目录时使用外部文件目录下的assets/resource
    class Builder {
        lateinit var resourcePath : File

        fun build():ResourceConfig {
            // When no path was assigned, the two !! throw if the holder has no context or
            // getExternalFilesDir returns null, for example when storage is unavailable.
            if (!::resourcePath.isInitialized) {
                resourcePath = AppContextHolder.context!!.getExternalFilesDir("assets/resource")!!
            }
            return ResourceConfig(this)
        }


    }

}
