// Stand-in for the game's struct.FrameData: what the game tells the AIs of one frame.
package struct;

public class FrameData {
	/** Frames a second, for the remaining time. */
	private static final int FPS = 60;

	private final CharacterData[] characters;
	private final int framesNumber;
	private final int remainingFramesNumber;
	private final boolean emptyFlag;

	/** The empty frame, as the game sends at the start of a round. */
	public FrameData() {
		characters = new CharacterData[2];
		framesNumber = -1;
		remainingFramesNumber = 0;
		emptyFlag = true;
	}

	public FrameData(CharacterData p1, CharacterData p2, int framesNumber, int remainingFramesNumber) {
		characters = new CharacterData[] { p1, p2 };
		this.framesNumber = framesNumber;
		this.remainingFramesNumber = remainingFramesNumber;
		emptyFlag = false;
	}

	public FrameData(FrameData frame) {
		characters = new CharacterData[2];
		for (int i = 0; i < 2; i++)
			if (frame.characters[i] != null)
				characters[i] = new CharacterData(frame.characters[i]);
		framesNumber = frame.framesNumber;
		remainingFramesNumber = frame.remainingFramesNumber;
		emptyFlag = frame.emptyFlag;
	}

	/** true is player 1. */
	public CharacterData getCharacter(boolean player) {
		return characters[player ? 0 : 1];
	}

	public int getDistanceX() {
		return Math.abs(characters[0].getCenterX() - characters[1].getCenterX());
	}

	public int getDistanceY() {
		return Math.abs(characters[0].getCenterY() - characters[1].getCenterY());
	}

	public int getFramesNumber() {
		return framesNumber;
	}

	public int getRemainingFramesNumber() {
		return remainingFramesNumber;
	}

	public int getRemainingTimeMilliseconds() {
		return remainingFramesNumber * 1000 / FPS;
	}

	public boolean getEmptyFlag() {
		return emptyFlag;
	}
}
