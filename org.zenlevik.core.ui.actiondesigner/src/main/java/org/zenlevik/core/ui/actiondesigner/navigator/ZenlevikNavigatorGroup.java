/*
 * Holds a name, a parent and the child items added to it, in the order they were added. Children
 * can only be added, never removed, and isEmpty lets a caller skip a group that has nothing in it.
 */
package org.zenlevik.core.ui.actiondesigner.navigator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A named group of items (links of a step, for example) under a parent.
 */
public class ZenlevikNavigatorGroup {

	private final String groupName;

	private final Object parent;

	private final List<Object> children = new ArrayList<Object>();

	public ZenlevikNavigatorGroup(String groupName, Object parent) {
		this.groupName = groupName;
		this.parent = parent;
	}

	public String getGroupName() {
		return groupName;
	}

	public Object getParent() {
		return parent;
	}

	/**
	 * A new array on each call, so a caller cannot change the group's list through it.
	 */
	public Object[] getChildren() {
		return children.toArray();
	}

	/**
	 * Duplicates are kept as they are.
	 */
	public void addChildren(Collection<?> newChildren) {
		children.addAll(newChildren);
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}
}
