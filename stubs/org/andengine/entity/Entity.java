// Stand-in for the AndEngine engine, which no registry here serves: only what the app calls.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity {

	public final List<Entity> mChildren = new ArrayList<Entity>();

	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
	}

	public void detachChildren() {
		mChildren.clear();
	}
}
