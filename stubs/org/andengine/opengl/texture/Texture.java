// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.opengl.texture;

public class Texture {
}
