/* Stand-in for AndEngine's VertexBufferObjectAttributes (stubs/): there is no GL. */
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
