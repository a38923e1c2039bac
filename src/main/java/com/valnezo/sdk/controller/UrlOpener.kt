/*
 * Opens a URL by a strategy picked once from a method string when DefaultUrlOpener is built.
 * DefaultUrlOpener.open passes the context and OpenUrl to that strategy, and if it throws, reports
 * the exception and returns a Failure, so callers get an OpenResult instead of an exception.
 * ActionStrategy starts an intent from an IntentProvider with the URL as its data. The launch and
 * present strategies instead build an OpenUrlActivity intent marked for the in-app browser. Any
 * other method gets a strategy that returns Failure without starting anything.
 */
package com.valnezo.sdk.controller

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.common.decrypt_string
import com.valnezo.ContextIntentProvider
import com.valnezo.ErrorReporter2
import com.valnezo.IntentProvider
import com.valnezo.OpenUrl
import com.valnezo.OpenUrlConfigurations

interface UrlOpener {

    fun open(context: Context, openUrl: OpenUrl): OpenResult

    /**
     * Success carries no data, while Failure carries a message that falls back to a default when
     * none is given.
     */
    sealed class OpenResult {
        object Success : OpenResult()
        data class Failure(val errorMessage: String = decrypt_string.decrypt(intArrayOf(21762))) : OpenResult() {
            /**
             * Puts errorMessage between a fixed prefix and a closing parenthesis.
             */
            override fun toString(): String {
                return StringBuilder(decrypt_string.decrypt(intArrayOf(41101, 200, 255, 255, 226, 255, 165, 232, 255, 255, 226, 255, 192, 232, 254, 254, 236, 234, 232, 176)))
                    .append(errorMessage)
                    .append(')')
                    .toString()
            }
        }
    }

    
    class DefaultUrlOpener : UrlOpener {

        /**
         * Set only in the constructor and never reassigned, so an opener always opens URLs the
         * same way.
         */
        private val strategy: OpenStrategy

        //使用默认意图工厂
        constructor(
            method: String,//方法
            openUrlConfigurations: OpenUrlConfigurations,
        ) : this(
            method,
            openUrlConfigurations,
            IntentProviders.OpenUrlIntentProvider(),
            IntentProviders.DefaultIntentProvider()
        )

        /**
         * Both constructors end here; the first one only supplies the default intent providers.
         */
        constructor(
            method: String,//方法
            openUrlConfigurations: OpenUrlConfigurations,
            activityIntentFactory: ContextIntentProvider,//本地打开Web网站展示页面显式意图
            actionIntentFactory: IntentProvider
        ) {
            // The method must exactly equal one of three strings. Any other value gets
            // UnsupportedMethodStrategy, so a bad method shows up only when open is called, not
            // when the opener is built.
            strategy = when (method) { //按方法选择对应的策略类实例
                decrypt_string.decrypt(intArrayOf(30096, 245, 232, 228, 245, 226, 254, 241, 252, 207, 242, 226, 255, 231, 227, 245, 226)) ->
                    OpenStrategy.ActionStrategy(openUrlConfigurations, actionIntentFactory)
                decrypt_string.decrypt(intArrayOf(13650, 33, 38, 61, 32, 55)) ->
                    OpenStrategy.ActivityLaunchStrategy(openUrlConfigurations, activityIntentFactory)
                decrypt_string.decrypt(intArrayOf(44294, 113, 99, 100, 112, 111, 99, 113)) ->
                    OpenStrategy.ActivityPresentStrategy(openUrlConfigurations, activityIntentFactory)
                else -> OpenStrategy.UnsupportedMethodStrategy(method)
            }
        }

        //不同方式处理链接
        override fun open(context: Context, openUrl: OpenUrl): UrlOpener.OpenResult {
            // Catches any exception the strategy throws, such as startActivity failing when no
            // activity can handle the intent.
            return try {
                strategy.open(context, openUrl)
            } catch (e: Exception) {
                ErrorReporter2.getInstance().reportCrash(e)
                // A missing or empty message is replaced by a fixed text, so the !! below cannot
                // throw.
                val message = if (e.message.isNullOrEmpty()) decrypt_string.decrypt(intArrayOf(12861)) else e.message
                UrlOpener.OpenResult.Failure(message!!)
            }
        }

    }

    interface OpenStrategy {
        fun open(context: Context, openUrl: OpenUrl): UrlOpener.OpenResult

        class ActionStrategy(
            private val configurations: OpenUrlConfigurations,
            private val intentFactory: IntentProvider
        ) : OpenStrategy {
            override fun open(context: Context, openUrl: OpenUrl): UrlOpener.OpenResult {
                // A null or empty URL fails here, before any intent is built or started.
                if (TextUtils.isEmpty(openUrl.getUrl())) {
                    return UrlOpener.OpenResult.Failure(decrypt_string.decrypt(intArrayOf(31761, 100, 99, 125, 49, 120, 98, 49, 116, 124, 97, 101, 104)))
                }
                var intent = intentFactory.createIntent()
                intent = intent.setData(Uri.parse(openUrl.getUrl()))//设置数据链接
                // The intent is tied to a package only when one is given; otherwise the system
                // resolves the handler.
                if (!TextUtils.isEmpty(openUrl.getPackageName())) {
                    intent = intent.setPackage(openUrl.getPackageName())//指定包名
                }
                // Configured flags are added only when the context is not an Activity; from an
                // Activity the intent starts without them.
                if (context !is Activity) {
                    intent = intent.addFlags(configurations.getIntentFlags())//添加意图标志
                }
                context.startActivity(intent)
                return UrlOpener.OpenResult.Success
            }
        }

        /**
         * Unlike ActionStrategy, it always sets the configured flags, does not check the URL for
         * emptiness, and marks the launch as direct.
         */
        class ActivityLaunchStrategy(
            private val configurations: OpenUrlConfigurations,
            private val intentFactory: ContextIntentProvider
        ) : OpenStrategy {
            override fun open(context: Context, openUrl: OpenUrl): UrlOpener.OpenResult {
                context.startActivity(
                    OpenUrlActivity.IntentBuilder(intentFactory)
                        .setIntentFlags(configurations.getIntentFlags())
                        .setUrl(openUrl.getUrl()) //设置跳转URL
                        .setInAppBrowser(true)
                        .setLaunchedDirectly(true)
                        .build(context)
                )
                return UrlOpener.OpenResult.Success
            }
        }

        /**
         * Differs from the launch strategy by passing the present config and by not marking the
         * launch as direct.
         */
        class ActivityPresentStrategy(
            private val configurations: OpenUrlConfigurations,
            private val intentFactory: ContextIntentProvider
        ) : OpenStrategy {
            override fun open(context: Context, openUrl: OpenUrl): UrlOpener.OpenResult {
                context.startActivity(
                    OpenUrlActivity.IntentBuilder(intentFactory)
                        .setIntentFlags(configurations.getIntentFlags())
                        .setUrl(openUrl.getUrl()) //设置跳转URL
                        .setPresentConfig(configurations.getPresentConfig())
                        .setInAppBrowser(true)
                        .build(context)
                )
                return UrlOpener.OpenResult.Success
            }
        }

        /**
         * Never starts an activity; its message puts the rejected method between two fixed texts.
         */
        class UnsupportedMethodStrategy(private val method: String) : OpenStrategy { //不支持的方法
            override fun open(context: Context, openUrl: OpenUrl): UrlOpener.OpenResult {
                val errorMessage = StringBuilder(decrypt_string.decrypt(intArrayOf(53108, 25, 17, 0, 28, 27, 16, 84)))
                    .append(method)
                    .append(decrypt_string.decrypt(intArrayOf(15559, 231, 174, 180, 231, 178, 169, 180, 178, 183, 183, 168, 181, 179, 162, 163)))
                    .toString()
                return UrlOpener.OpenResult.Failure(errorMessage)
            }
        }
    }

}
