package app.net.callback

import app.galberio.entity.UploadFaceResultEntity
import app.net.api.ApiResponse
import app.net.api.HttpService
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver
import vf.b0_2
import vf.t_2
import vf.w_2
import vf.x_2
import java.io.File
import java.util.ArrayList

class FileUploader {
    fun uploadFile(path: String, callback: ResultCallback<UploadFaceResultEntity>) {
        val file = File(path)
        val requestBody = b0_2.Companion.a(file, w_2.d.a("image/*"))
        val partFactory = x_2.c.c
        val fileName: String? = file.name
        // Content-Disposition header of the "file" form-data part
        val builder = StringBuilder()
        builder.append("form-data; name=")
        x_2.e.a(builder, "file")
        // File.name returns a non-null String, so in practice the filename parameter is always
        // appended.
        if (fileName != null) {
            builder.append("; filename=")
            x_2.e.a(builder, fileName)
        }
        val disposition = builder.toString()
        // Header names and values alternate in this list: each name is followed at once by its
        // value.
        val namesAndValues = ArrayList<String>(20)
        t_2.b.a("Content-Disposition")
        namesAndValues.add("Content-Disposition")
        // Leading and trailing whitespace is trimmed from the header value before it is stored.
        namesAndValues.add(disposition.trim())
        val part = partFactory.a(t_2(namesAndValues.toTypedArray()), requestBody)
        val observable = HttpService.HttpServiceHolder.instance.uploadImage(part)
        observable.b().a(UploadObserver(callback))
    }

    /**
     * Unwraps the UploadFaceResultEntity from the upload response.
     */
    class UploadObserver(private val callback: ResultCallback<UploadFaceResultEntity>) :
        BaseObserver() {
        override fun onError(e: Throwable) {
            super.onError(e)
            callback.onError()
        }

        /**
         * The cast checks only ApiResponse at runtime; the payload type is unchecked.
         */
        override fun onNext(t: Any) {
            val action = t as ApiResponse<UploadFaceResultEntity>
            callback.onSuccess(action.result)
        }

        override fun onComplete() {
            callback.onComplete()
        }
    }

}
