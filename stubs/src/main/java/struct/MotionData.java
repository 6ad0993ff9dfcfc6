// Stand-in for the game's struct.MotionData: one row of the motion table (resources/motion.csv),
// whose numbers are placeholders, not any character's real data.
package struct;

import enumerate.State;

public class MotionData {
	public int frameNumber;
	/** Forward movement per frame. */
	public int speedX;
	public State state;
	public int attackStartUp;
	public int attackActive;
	/** How far forward of the centre the attack reaches. */
	public int attackReach;
	private int attackHitDamage;
	public int attackGuardDamage;
	/** Energy added when the action starts: negative is a cost. */
	private int attackStartAddEnergy;
	public int attackHitAddEnergy;
	/** 1 high, 2 middle, 3 low, 4 throw. */
	public int attackType;
	public boolean attackDownProp;
	public int cancelAbleFrame;
	/** Growth of the reach per live frame of a moving attack. */
	public int attackSpeedX;

	/** From the columns of a motion.csv row after the action name. */
	public MotionData(String[] c) {
		frameNumber = Integer.parseInt(c[1]);
		speedX = Integer.parseInt(c[2]);
		state = State.valueOf(c[3]);
		attackStartUp = Integer.parseInt(c[4]);
		attackActive = Integer.parseInt(c[5]);
		attackReach = Integer.parseInt(c[6]);
		attackHitDamage = Integer.parseInt(c[7]);
		attackGuardDamage = Integer.parseInt(c[8]);
		attackStartAddEnergy = Integer.parseInt(c[9]);
		attackHitAddEnergy = Integer.parseInt(c[10]);
		attackType = Integer.parseInt(c[11]);
		attackDownProp = Boolean.parseBoolean(c[12]);
		cancelAbleFrame = Integer.parseInt(c[13]);
		attackSpeedX = Integer.parseInt(c[14]);
	}

	public int getAttackHitDamage() {
		return attackHitDamage;
	}

	public int getAttackStartAddEnergy() {
		return attackStartAddEnergy;
	}
}
