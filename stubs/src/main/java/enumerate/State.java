// Stand-in for the game's enumerate.State: the game is not here, so this holds only what the AIs name.
package enumerate;

public enum State {
	STAND, CROUCH, AIR, DOWN
}
