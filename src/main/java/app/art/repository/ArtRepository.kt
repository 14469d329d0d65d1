/*
 * Produces an image url for a prompt by calling an inference API with a bearer token kept in local
 * storage. requestAuthToken exchanges a decoded API key and refresh token from remote config for
 * an access token and saves it. isTokenExpired keeps a stored token while its JWT is unexpired and
 * otherwise obtains a new one. generateArtUrl runs that check, builds text/plain parts from a
 * remote-config JSON map or defaults, and sets prompt and style. On a 401 or 403 it clears the
 * token, re-authenticates and retries once.
 */
package app.art.repository

import retrofit2.HttpException
import ag.U_2
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.AuthParam
import app.camera.CrashReporter
import flows.FlowMapper
import art.generate.GenerateErrorType
import art.generate.GenerateException
import generate.HttpStatusError
import app.input.ComposeScaffoldUtils
import java.io.IOException
import app.network.AuthApi
import app.network.InferApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.remoteconfig.RemoteConfigValues
import app.remoteconfig.StringMapTypeToken
import security.ConfigDecoder
import storage.DataStoreAccess
import storage.LocalStorage
import styles.AtStyleMatcher

class ArtRepository(
    val remoteSource: InferApi,
    val authApi: AuthApi,
    val localStore: AtStyleMatcher,
    val tokenStore: LocalStorage
) {
    /**
     * Any failure here propagates to the caller; isTokenExpired turns it into false.
     */
    suspend fun requestAuthToken() {
        val apiKey =
            ConfigDecoder.decode(RemoteConfigValues.remoteConfig().getString("at_auth_api_key"))
        val refToken =
            ConfigDecoder.decode(RemoteConfigValues.remoteConfig().getString("at_auth_re_to"))
        val param = AuthParam(refreshToken = refToken)
        val response = authApi.refreshToken("https://securetoken.googleapis.com/v1/token", apiKey, param)
        Eg.a_2.a.n("ATArtRepository")
        response.accessToken
        CrashReporter.reportTokenRefreshed()
        tokenStore.saveToken(response.accessToken)
    }

    /**
     * Returns true when the stored token is still valid or a new one was requested,
     * false when that failed.
     */
    suspend fun isTokenExpired(): Boolean {
        val token: String? = U_2.o(FlowMapper(DataStoreAccess.dataStore(tokenStore.context).data, 7))
        try {
            if (token?.isEmpty() == false) {
                var isValid = true
                try {
                    val jwt = com.auth0.android.jwt.JWT(token)
                    // A token without an expiry time counts as valid without the expiry
                    // check.
                    if (jwt.expiresAt != null) {
                        // Zero leeway makes a token invalid from the second it expires, and a
                        // token the parser rejects is treated the same way.
                        isValid = !jwt.isExpired(0)
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                    isValid = false
                }

                if (isValid) return true
                // Clearing first means a failed request leaves an empty token rather than the
                // expired one.
                tokenStore.saveToken("")
            }
            requestAuthToken()
            return true
        } catch (error: Exception) {
            error.printStackTrace()
            return false
        }
    }

    @Throws(GenerateException::class, IOException::class)
    suspend fun generateArtUrl(prompt: ArtPromptDTO): String {
        val fallbackError = GenerateErrorType.UNKNOWN
        // Its result is not checked here; authentication failures are handled by the 401/403 path
        // below.
        isTokenExpired()
        val styledPrompt =
            ComposeScaffoldUtils.join(
                original = prompt.prompt,
                separator = ", ",
                addition = RemoteConfigValues.remoteConfig().getString("fixed_prompt_addon")
            )
        // The defaults apply when the config string cannot be parsed, and their empty prompt and
        // style are overwritten below.
        val requestBodyMap =
            try {
                val requestBodyJson = RemoteConfigValues.remoteConfig().getString("at_request_body")
                val arg2Type =
                    StringMapTypeToken().type
                val parsed: Map<String, String> =
                    RemoteConfigValues.gson.fromJson(requestBodyJson, arg2Type)
                parsed
            } catch (exception: Exception) {
                Eg.a_2.a.n(RemoteConfigValues.TAG)
                CrashReporter.reportConfigParseFailure()
                mapOf(
                    "steps" to "50",
                    "images_num" to "1",
                    "output_format" to "url",
                    "prompt" to "",
                    "cfg_scale" to "7",
                    "style" to "",
                    "image_upscale" to "true"
                )
            }
        // A mutable LinkedHashMap keeps the config's key order and lets prompt and style be
        // replaced afterwards.
        val requestMap =
            requestBodyMap.mapValuesTo(LinkedHashMap<String, RequestBody>()) { (_, value) ->
                value.toRequestBody("text/plain".toMediaTypeOrNull())
            }
        requestMap["prompt"] =
            styledPrompt.toRequestBody("text/plain".toMediaTypeOrNull())
        val style = prompt.style
        val styleId = style?.id
        // The first style group whose list contains the id names the style: id 12 in group "Anime"
        // gives "Anime". An id in no group, no style at all, or an empty group name all end as
        // "Realistic 2".
        val artStyle =
            if (null != styleId)
                localStore.styleGroups.entries.firstOrNull { entry ->
                    entry.value.contains(styleId)
                }?.key
                    ?: "Realistic 2"
            else ""
        val styleKey =
            artStyle.ifEmpty { "Realistic 2" }
        requestMap["style"] =
            styleKey.toRequestBody("text/plain".toMediaTypeOrNull())
        // Exceptions thrown inside the HttpException handler, including those from the retry,
        // bypass the next catch clause and reach the caller as they are.
        val response =
            try {
                remoteSource.infer(requestMap)
            } catch (exception: HttpException) {
                exception.printStackTrace()
                exception.response()?.errorBody()?.string()
                Eg.a_2.a.n("ATArtRepository")
                CrashReporter.reportHttpFailure()
                // Any other status, such as 500, is wrapped with its code.
                if (exception.code() != 401 && exception.code() != 403) throw GenerateException(HttpStatusError(exception.code()))
                tokenStore.saveToken("")
                val newAuth = isTokenExpired()
                if (!newAuth) throw GenerateException(fallbackError)
                remoteSource.infer(requestMap)
            } catch (error: Exception) {
                error.printStackTrace()
                throw GenerateException(fallbackError)
            }
        // No files or a null url yields an empty string.
        return response.files.firstOrNull()?.url ?: ""
    }
}
