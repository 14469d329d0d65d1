package app.wrapper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import http.Converter
import okhttp3.ResponseBody
import java.util.Optional

/**
 * Shared holder whose [delegate] backs whichever of the implemented callbacks is in use. Built:
 * Retrofit's Optional converter and the view helpers; the rest is in DelegateHolderUnbuilt, out
 * of the build.
 */
open class DelegateHolder(
  @JvmField var delegate: Any? = null,
) : Converter<ResponseBody, Optional<Any>> {

  override fun convert(value: ResponseBody): Optional<Any> {
    // A null converted body becomes an empty Optional rather than null.
    return Optional.ofNullable(
      (delegate as Converter<ResponseBody, Any?>).convert(value)
    )
  }

  fun hideKeyboard() {
    (delegate as View?)?.run {
      val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        as InputMethodManager
      imm.hideSoftInputFromWindow(windowToken, 0)
    }
  }

  fun onReady() {
  }
}
