// Stand-in for the game's aiinterface.AIInterface: the game is not here. The game loads an AI class
// by name and calls it through these methods, as the round driver Main does.
package aiinterface;

import struct.FrameData;
import struct.GameData;
import struct.Key;

public interface AIInterface {
	int initialize(GameData gameData, boolean playerNumber);

	default void getInformation(FrameData frameData) {
	}

	/** The form the game calls; it hands on to the one-argument form unless an AI overrides it. */
	default void getInformation(FrameData frameData, boolean isControl) {
		getInformation(frameData);
	}

	void processing();

	Key input();

	void close();

	void roundEnd(int p1Hp, int p2Hp, int frames);
}
