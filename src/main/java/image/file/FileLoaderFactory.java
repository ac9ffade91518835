/*
 * Glide decoder that wraps the given File, unchanged, in FileDataFetcher, ignoring the requested
 * size and options.
 */
package image.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

// 将 File 原样解码为 File 资源
public class FileLoaderFactory implements ResourceDecoder<File, File> {

  /**
   * 直接把文件包装成资源返回
   */
  @Override
  public Resource<File> decode(@NonNull File model,
      int width,
      int height,
      @NonNull Options options) {
    return new FileDataFetcher(model);
  }

  @Override
  public boolean handles(@NonNull File model,
      @NonNull Options options) {
    // Accepts every File under any options, so this decoder never turns a File source away.
    return true; // 处理所有 File
  }
}
