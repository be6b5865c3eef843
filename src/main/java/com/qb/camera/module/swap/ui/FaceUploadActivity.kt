/*
 * Lets the user pick another photo, uploads it and finishes with its url. onCreate opens the
 * chooser once; the chooser's result either ends the screen at once, on a cancel or missing media,
 * or starts the upload. Only a non-null upload reply sets RESULT_OK, with the caller's index (0
 * when absent); an error leaves the default canceled result.
 */
package com.qb.camera.module.swap.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.galberio.entity.UploadFaceResultEntity
import app.net.callback.FileUploader
import app.net.result.ResultCallback
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.module.camera.ui.ChoosePictureActivity

/**
 * A face check's retry: the user picks another photo, which is uploaded. The result carries the
 * face's index under "path" and the uploaded face's url under "imagePath".
 */
class FaceUploadActivity : AppCompatActivity() {
    companion object {
        const val INTENT_KEY_INDEX = "index"
        const val INTENT_KEY_RETRY = "retry"
    }

    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * activity starts.
     */
    private val chooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val media = result.data?.getParcelableExtra<LocalMedia>("imageMedia")
        if (result.resultCode != RESULT_OK || media == null) {
            finish()
            return@registerForActivityResult
        }
        FileUploader().uploadFile(media.availablePath, object : ResultCallback<UploadFaceResultEntity> {
            override fun onSuccess(value: UploadFaceResultEntity?) {
                if (value != null) {
                    setResult(RESULT_OK, Intent().putExtra("path", intent.getIntExtra(INTENT_KEY_INDEX, 0))
                        .putExtra("imagePath", value.imageUrl))
                }
                finish()
            }

            override fun onError() {
                finish()
            }

            override fun onComplete() {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so a restored screen does not open a second chooser.
        if (savedInstanceState == null) {
            chooseLauncher.launch(ChoosePictureActivity.createAgainIntent(this, "FaceUploadActivity"))
        }
    }
}
