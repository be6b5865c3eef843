package model

import app.galberio.entity.UploadFaceResultEntity
import app.net.callback.FileUploader
import app.net.result.ResultCallback

/** Uploads a face photo taken for the recent list. */
class RecentListModel {
    fun uploadFace(path: String, callback: ResultCallback<UploadFaceResultEntity>) {
        FileUploader().uploadFile(path, callback)
    }
}
