// Stand-in for the game's struct.CharacterData: one character's state in one frame.
package struct;

import enumerate.Action;
import enumerate.State;

public class CharacterData {
	private int hp;
	private int energy;
	private int centerX;
	private int centerY;
	private boolean front;
	private State state;
	private Action action;
	private int remainingFrame;
	private int lastHitFrame;

	/** front is true when the character faces right. */
	public CharacterData(int hp, int energy, int centerX, int centerY, boolean front, State state, Action action,
			int remainingFrame, int lastHitFrame) {
		this.hp = hp;
		this.energy = energy;
		this.centerX = centerX;
		this.centerY = centerY;
		this.front = front;
		this.state = state;
		this.action = action;
		this.remainingFrame = remainingFrame;
		this.lastHitFrame = lastHitFrame;
	}

	public CharacterData(CharacterData c) {
		this(c.hp, c.energy, c.centerX, c.centerY, c.front, c.state, c.action, c.remainingFrame, c.lastHitFrame);
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public int getEnergy() {
		return energy;
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}

	public int getCenterX() {
		return centerX;
	}

	public void setCenterX(int centerX) {
		this.centerX = centerX;
	}

	public int getCenterY() {
		return centerY;
	}

	public boolean isFront() {
		return front;
	}

	public void setFront(boolean front) {
		this.front = front;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}

	public int getRemainingFrame() {
		return remainingFrame;
	}

	public void setRemainingFrame(int remainingFrame) {
		this.remainingFrame = remainingFrame;
	}

	public int getLastHitFrame() {
		return lastHitFrame;
	}

	public void setLastHitFrame(int lastHitFrame) {
		this.lastHitFrame = lastHitFrame;
	}
}
