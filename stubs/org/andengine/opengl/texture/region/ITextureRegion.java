/* Stand-in for AndEngine's ITextureRegion (stubs/): the size of an image on an atlas. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();
}
