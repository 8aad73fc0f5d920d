/* Stand-in for AndEngine's TextureManager (stubs/): there is no GL. */
package org.andengine.opengl.texture;

public class TextureManager {
}
