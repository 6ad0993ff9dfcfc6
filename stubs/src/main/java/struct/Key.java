// Stand-in for the game's struct.Key: the buttons and directions pressed in one frame.
package struct;

public class Key {
	public boolean A, B, C, U, D, L, R;

	public void empty() {
		A = B = C = U = D = L = R = false;
	}

	/** The pressed directions then buttons, e.g. "D R B"; "" when nothing is pressed. */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		boolean[] on = { U, D, L, R, A, B, C };
		for (int i = 0; i < on.length; i++)
			if (on[i])
				s.append(' ').append("UDLRABC".charAt(i));
		return s.toString().trim();
	}
}
