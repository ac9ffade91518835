/*
 * Empty class, passed as an argument to VideoStyleAdapter's constructor and setInfo.
 */
package oms.mmc.app.eightcharacters.about_videos;

public class VideoImgUtil {
}
