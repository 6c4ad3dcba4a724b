package com.yc.space.host;

/**
 * Mutable rectangle with public edges. equals compares all four edges, but hashCode is not
 * overridden.
 */
public final class Rect {

	public int left;
	public int right;
	public int top;
	public int bottom;

	public final boolean equals(Object obj) {
		// A non-Rect argument throws ClassCastException instead of returning false.
		Rect rc = (Rect) obj;
		if (null == rc)
			return false;

		return (left == rc.left && top == rc.top && right == rc.right && bottom == rc.bottom);
	}

	public final String toString() {
		// Prints as Rect(left, top - right, bottom).
		return new StringBuilder(32).append("Rect(").append(left).append(", ")
				.append(top).append(" - ").append(right).append(", ").append(
						bottom).append(")").toString();
	}

}
