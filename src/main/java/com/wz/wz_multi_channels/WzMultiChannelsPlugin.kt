/*
 * Exposes a Flutter method channel named "wz_multi_channels" that returns a channel string read
 * from the installed APK, or a value from the application's manifest meta-data. onAttachedToEngine
 * must run first because it stores the context both handlers read. The channel lookup decodes one
 * entry of the APK signing block's id-value map as trimmed UTF-8 and, if that is empty, falls back
 * to ApkChannelReader.readZipComment. The result is kept in ChannelCache.channel, and the APK is
 * read only while that value is null.
 */
package com.wz.wz_multi_channels

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer

import c4.ApkChannelReader
import d4.ApkSignatureBlockNotFoundException
import z1.ChannelCache

class WzMultiChannelsPlugin: FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that handles the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached
  private lateinit var channel : MethodChannel
  private lateinit var context:Context

  /**
   * Any exception during the lookup yields an empty Bundle, so the typed getters in
   * handleGetMetaData return the caller's default.
   */
  private fun getMetaData():Bundle{
    return try {
      val packageManager = context.packageManager
      val packageName = context.packageName
      val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
      info.metaData
    }catch (e: Exception){
      e.printStackTrace()
      Bundle()
    }
  }

  private fun handleGetChannelInfo(result: Result) {
    // Only null triggers a read; an empty result from both steps is cached as "" and is not
    // retried.
    if (ChannelCache.channel == null) {
      ChannelCache.channel = run {
        var channel = ""
        val apkLocation: String?
        apkLocation = try {
          context.applicationInfo?.sourceDir
        } catch (e: Throwable) {
          e.printStackTrace()
          null
        }
        val destApk = File(apkLocation)
        System.out.println("try to read channel info from apk : " + destApk.absolutePath)
        // If the path is not an existing regular file, the V2 step returns "" and the zip-comment
        // fallback runs.
        if (destApk.exists() && destApk.isFile) {
          val idValueMap: Map<Int, ByteBuffer>? = try {
            // A missing signing block or an I/O error leaves idValueMap null, which makes
            // destInfoV2 null and the V2 result empty.
            ApkChannelReader.findIdValues(ApkChannelReader.findApkSigningBlock(destApk))
          } catch (e: IOException) {
            e.printStackTrace()
            null
          } catch (e: ApkSignatureBlockNotFoundException) {
            System.out.println("APK : " + destApk.absolutePath + " not have apk signature block")
            null
          }
          System.out.println("getByteBufferValueById , destApk " + destApk.absolutePath + " IdValueMap = " + idValueMap)
          // ID of the channel entry in the APK signing block
          val destInfoV2: ByteBuffer? = idValueMap?.get(-2012129793)
          System.out.println("getByteValueById , id = -2012129793 , value = " + destInfoV2)
          var bytes: ByteArray? = null
          if (destInfoV2 != null) {
            // Copies only the bytes from position to limit, shifted by arrayOffset, so a buffer
            // sharing a larger array yields only its own bytes; e.g. arrayOffset 8, position 0,
            // limit 5 copies indices 8 to 12.
            bytes = destInfoV2.array()
              .copyOfRange(destInfoV2.arrayOffset() + destInfoV2.position(), destInfoV2.arrayOffset() + destInfoV2.limit())
          }
          try {
            channel = if (bytes != null && bytes.isNotEmpty()) {
              // Trimming means a value made only of whitespace counts as empty and leads to the
              // zip-comment fallback.
              String(bytes, Charsets.UTF_8).trim()
            } else ""
          } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
          }
        }
        Log.i("ChannelReaderUtil" ,"getChannelByV2 , channel = $channel")
        channel
      }.takeIf {
        // takeIf turns an empty V2 result into null, so the elvis operator runs the zip-comment
        // read.
        channel -> !channel.isNullOrEmpty()
      } ?: run {
          var channel = ""
        val apkLocation: String?
        apkLocation = try {
          context.applicationInfo?.sourceDir
        } catch (e: Throwable) {
          e.printStackTrace()
          null
        }
        val destApk = File(apkLocation)
        try {
          channel = ApkChannelReader.readZipComment(destApk)
        } catch (zex: Exception) {
          System.out.println("APK : " + destApk.absolutePath + " not have channel info from Zip Comment")
        }
        Log.i("ChannelReaderUtil" ,"getChannelByV1 , channel = $channel")
        channel
      } //如果v2找不到 就需要V1中找
    }
    result.success(ChannelCache.channel)
  }

  private fun handleGetMetaData(call: MethodCall, result: Result) {
    val arguments = call.arguments
    // Expects exactly one entry whose key is the meta-data name and whose value is the default;
    // the default's type picks the Bundle getter, e.g. {"channel": 0} reads an Int with default 0.
    if(arguments is Map<*,*> && arguments.size == 1) {
      val key = arguments.keys.first()
      val defaultValue = arguments.values.first()
      if(key is String && !TextUtils.isEmpty(key)) {
        val metaData = getMetaData()
        // Any other default type, such as null or a Dart int that arrives as Long, is answered
        // with notImplemented.
        when(defaultValue) {
          is String -> {
            result.success(metaData.getString(key , defaultValue))
          }
          is Int -> {
            result.success(metaData.getInt(key , defaultValue))
          }
          is Double ->{
            result.success(metaData.getDouble(key , defaultValue))
          }
          is Boolean -> {
            result.success(metaData.getBoolean(key , defaultValue))
          }
          else -> {
            result.notImplemented()
          }
        }
        return
      }
    }
    // A wrongly shaped argument, or a key that is not a non-empty String, also gets
    // notImplemented.
    result.notImplemented()
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    context = flutterPluginBinding.applicationContext
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "wz_multi_channels")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    when (call.method) {
      "getChannelInfo" -> {
        handleGetChannelInfo(result)
      }
      "getMetaData" -> {
        handleGetMetaData(call , result)
      }
      else -> {
        result.notImplemented()
      }
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }

}
