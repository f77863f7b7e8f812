/*
 * Singleton ViewModelProvider factory that ignores the creation extras and builds every requested
 * ViewModel through CommonUtils.createViewModel from its Java class.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.files.CommonUtils
import kotlin.reflect.KClass

object ModelFactory: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return CommonUtils.createViewModel(modelClass.java)
    }
}
