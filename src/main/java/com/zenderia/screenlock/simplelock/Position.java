/*
 * Mutable pair of integer screen coordinates with public fields.
 */
package com.zenderia.screenlock.simplelock;

public class Position {
	public int x = 0;
	public int y = 0;

	public Position(int xpos, int ypos) {
		x = xpos;
		y = ypos;
	}

}
