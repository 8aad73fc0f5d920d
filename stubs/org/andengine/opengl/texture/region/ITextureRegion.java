/* Stand-in for AndEngine's ITextureRegion (stubs/): the size of an image on an atlas. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {

	float getWidth();

	float getHeight();

	ITexture getTexture();
}
