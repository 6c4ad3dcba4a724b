package com.yc.space.host;

/**
 * Mutable rectangle with public edges. equals and hashCode use all four edges.
 */
public final class Rect {

	public int left;
	public int right;
	public int top;
	public int bottom;

	public final boolean equals(Object obj) {
		if (!(obj instanceof Rect))
			return false;
		Rect rc = (Rect) obj;

		return (left == rc.left && top == rc.top && right == rc.right && bottom == rc.bottom);
	}

	public final int hashCode() {
		return ((left * 31 + top) * 31 + right) * 31 + bottom;
	}

	public final String toString() {
		return "Rect(" + left + ", " + top + " - " + right + ", " + bottom + ")";
	}

}
