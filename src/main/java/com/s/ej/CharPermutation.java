/*
 * Reorders bt: chars whose mask bit at their index equals lettercounter go to the first four
 * slots, and the rest keep their order from slot four on.
 */
package com.s.ej;

public class CharPermutation {

	public int first;
	public int second;

	public static char[] permuteChars(long mask, char[] bt, int lettercounter) {

		char[] pc = new char[bt.length];

		int y = 0;
		int z = 4;
		for (int i = 0; i < bt.length; i++) {

			if ((mask >>> i & 1) == lettercounter && y < 4) {
				pc[y] = bt[i];
				y++;
			} else {
				if (z < pc.length) {
					pc[z] = bt[i];
					z++;
				} else {
					pc[y] = bt[i];
					y++;
				}
			}
		}

		return pc;
	}


}
