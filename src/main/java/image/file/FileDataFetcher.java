/*
 * Glide resource wrapping a File, handed out by the File-to-File decoder.
 */
package image.file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

// 包装 File 的资源
public class FileDataFetcher extends SimpleResource<File> {
  public FileDataFetcher(File file) {
    super(file);
  }
}
