/*
 * Assembles a Ktor HttpClient on the given engine with body-level logging, JSON that ignores
 * unknown keys, and a User-Agent default header. Auth-header and rate-limit interceptors are
 * enabled by chaining addInterceptor and addRateLimit before calling build, which reads whatever
 * has been set at that moment.
 */
package com.dormetro.nexopskmm.api.shared

import com.dormetro.nexopskmm.api.repos.repoauth.BuilderRepoAuth
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

class BuilderHttpClient(
	private val engine: HttpClientEngine = httpClientEngine
) : Builder<HttpClient> {
	private var headerInterceptor: IInterceptorHeader? = null
	private var rateLimitInterceptor: InterceptorRateLimit? = null

	fun addInterceptor(): BuilderHttpClient {
		headerInterceptor = InterceptorHeader(
			authRepository = BuilderRepoAuth().addCache().build()
		)
		return this
	}

	fun addRateLimit(): BuilderHttpClient {
		rateLimitInterceptor = InterceptorRateLimit
		return this
	}

	override fun build(): HttpClient {
		return HttpClient(engine) {
			install(Logging) {
				level = LogLevel.BODY
			}
			install(ContentNegotiation) {
				json(
					Json {
						ignoreUnknownKeys = true
						prettyPrint = true
					}
				)
			}
			defaultRequest {
				header(
					key = HttpHeaders.UserAgent,
					value = userAgent
				)
				// Auth headers and the rate-limit wait apply only if addInterceptor was called, so
				// addRateLimit alone adds nothing. runBlocking blocks the calling thread so the
				// suspend calls can run in this block, and the wait finishes before headers are
				// fetched.
				headerInterceptor?.let { interceptor ->
					runBlocking {
						rateLimitInterceptor?.awaitIfLimited()
						interceptor.getAuthHeaders().forEach { (key, value) ->
							header(key, value)
						}
					}
				}
			}
		}
	}
}
