/*
 * Exposes a Flutter method channel named "wz_pay_sdk" through which Dart can read the Android
 * release version or start an Alipay PayTask payment. The activity lifecycle callbacks keep the
 * activity field current, and a payment request needs a non-null activity. Requests are parsed
 * from a JSON string and answered at once with a status map; the blocking payV2 call then runs on
 * a new thread.
 */
package com.example.wz_pay_sdk

import android.app.Activity
import android.os.Build
import android.text.TextUtils

import com.alipay.sdk.app.PayTask

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import org.json.JSONObject

class WzPaySdkPlugin: FlutterPlugin, MethodCallHandler, ActivityAware {
  /// The MethodChannel that handles the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached
  private lateinit var channel : MethodChannel
  /**
   * Set and cleared by the ActivityAware callbacks, so it is null while no activity is bound,
   * including during configuration changes; alipayApp then replies with status "0".
   */
  private var activity: Activity? = null

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "wz_pay_sdk")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${Build.VERSION.RELEASE}")
    } else if(call.method == "getLuffyPayRequest") {
      if(call.hasArgument("orderInfo")) {
        val orderInfo = call.argument<String>("orderInfo")
        // A present but null orderInfo becomes an empty string, which alipayApp rejects with
        // status "0".
        alipayApp(orderInfo?:"", result)
      } else {
        val args: Map<String, Any> = mapOf("status" to "0")
        result.success(args)
      }
    } else {
      result.notImplemented()
    }
  }

  private fun alipayApp(orderInfo:String , result: Result) {
    try {
      if (activity == null) {
        result.success(mapOf("status" to "0"))
        return
      }
      if (TextUtils.isEmpty(orderInfo)) {
        result.success(mapOf("status" to "0"))
        return
      }
      // orderInfo must be a JSON object with a string field named "string"; for example
      // {"string":"abc"} passes "abc" to payV2, while malformed JSON or a missing field throws and
      // is caught below as status "0".
      val jsonObject = JSONObject(orderInfo)
      val string = jsonObject.getString("string")
      // Status "1" is sent before payV2 runs, so it means only that the request was accepted; the
      // payment outcome is not sent back over the channel.
      result.success(mapOf("status" to "1"))
      Thread {
        val alipay = PayTask(activity)
        alipay.payV2(string, true)
      }.start()
    } catch (e: Exception) {
      e.printStackTrace()
      result.success(mapOf("status" to "0"))
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }


  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onDetachedFromActivityForConfigChanges() {
     activity = null
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

  override fun onDetachedFromActivity() {
    activity = null
  }
}
