package ge.tnet.superapp.core.file.upload.api.models

import oj.l_2

@l_2(generateAdapter = true)
data class FileUploadStartResponse(val uuid: String)
