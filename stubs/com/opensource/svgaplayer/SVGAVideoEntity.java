// Stand-in for the SVGA player's SVGAVideoEntity, a decoded SVGA movie. The stand-in decodes no
// file: every movie is an empty one, with no frames to draw.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
