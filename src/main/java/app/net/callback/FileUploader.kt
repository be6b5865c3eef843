/*
 * Uploads an image file from a local path as a single multipart part named "file" and reports the
 * server's reply through a ResultCallback. uploadFile builds the part's Content-Disposition header
 * by hand, sends the part through the shared HttpService instance and subscribes UploadObserver,
 * which hands ApiResponse.result to onSuccess.
 */
package app.net.callback

import app.galberio.entity.UploadFaceResultEntity
import app.net.api.ApiResponse
import app.net.HttpService
import app.net.applySchedulers
import app.net.result.ResultCallback
import com.qb.camera.module.base.BaseObserver
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.ArrayList

class FileUploader {
    fun uploadFile(path: String, callback: ResultCallback<UploadFaceResultEntity>) {
        val file = File(path)
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val fileName: String? = file.name
        // Content-Disposition header of the "file" form-data part
        val builder = StringBuilder()
        builder.append("form-data; name=")
        builder.append('"').append("file").append('"')
        if (fileName != null) {
            builder.append("; filename=")
            // Escapes line breaks and quotes so the name cannot end the quoted value; for example
            // a"b.jpg becomes filename="a%22b.jpg".
            builder.append('"').append(fileName.replace("\n", "%0A").replace("\r", "%0D").replace("\"", "%22")).append('"')
        }
        val disposition = builder.toString()
        // headersOf reads this list as alternating name and value, so entries must be added in
        // pairs.
        val namesAndValues = ArrayList<String>(20)
        namesAndValues.add("Content-Disposition")
        namesAndValues.add(disposition.trim())
        val part = MultipartBody.Part.create(headersOf(*namesAndValues.toTypedArray()), requestBody)
        val observable = HttpService.HttpServiceHolder.instance.uploadImage(part)
        observable.applySchedulers().subscribe(UploadObserver(callback))
    }

    class UploadObserver(private val callback: ResultCallback<UploadFaceResultEntity>) :
        BaseObserver() {
        override fun onError(e: Throwable) {
            super.onError(e)
            callback.onError()
        }

        override fun onNext(t: Any) {
            val response = t as ApiResponse<UploadFaceResultEntity>
            callback.onSuccess(response.result)
        }

        override fun onComplete() {
            callback.onComplete()
        }
    }

}
