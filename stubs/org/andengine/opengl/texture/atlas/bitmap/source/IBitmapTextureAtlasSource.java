/* Stand-in for AndEngine's IBitmapTextureAtlasSource (stubs/): a type name for the atlas builder. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
