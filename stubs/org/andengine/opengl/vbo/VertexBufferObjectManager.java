// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.opengl.vbo;

/**
 * Without GL there are no vertex buffers to manage.
 */
public class VertexBufferObjectManager {
}
