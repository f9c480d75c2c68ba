// Stand-in for expo-document-picker (expo.modules.documentpicker): its option and result records.
package expo.modules.documentpicker

import android.net.Uri

class DocumentInfo {
    var uri: Uri = Uri.EMPTY
    var name: String = ""
    var mimeType: String? = null
    var size: Long? = null
    var lastModified: Long = 0
}

class DocumentPickerOptions {
    var copyToCacheDirectory: Boolean = true
    var type: List<String> = listOf("*/*")
    var multiple: Boolean = false
}

class DocumentPickerResult {
    var canceled: Boolean = false
    var assets: List<DocumentInfo>? = null
}
